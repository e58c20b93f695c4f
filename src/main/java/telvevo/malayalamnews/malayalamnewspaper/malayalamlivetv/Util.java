/*
 * Holds app-wide ad helpers: a tap counter kept in the "mypref" shared preferences under
 * KEY_COUNT, and loaders for an interstitial and a footer banner whose unit ids come from string
 * resources. AdapterNewsPaper calls setAdCount on each tap, then shouldAdShow decides whether
 * loadInAd runs.
 */
package telvevo.malayalamnews.malayalamnewspaper.malayalamlivetv;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class Util {

    public static String KEY_COUNT = "keycounts";
    public static String developer = "ExampleStudio";

    /**
     * Threshold the stored count is compared against. At -1 any stored count, including the
     * default 0, exceeds it, so setAdCount keeps resetting to 0 and shouldAdShow always returns
     * true.
     */
    public static int AD_COUNT = -1;

    public static void saveCount(Context context, Integer data) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("mypref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(KEY_COUNT, data);
        // commit writes to storage synchronously on the calling thread.
        editor.commit();
    }

    public static int getCount(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("mypref", Context.MODE_PRIVATE);
        return prefs.getInt(KEY_COUNT, 0);
    }

    public static boolean shouldAdShow(Context context) {
        int c = getCount(context);
        Log.d("counter", ": " + c);
        return c > AD_COUNT;
    }

    /**
     * Counts up while the stored value is at or below AD_COUNT and wraps to 0 once it is above.
     * With AD_COUNT = 2 the stored value would go 0, 1, 2, 3, 0, so shouldAdShow after each call
     * would be true once in every four calls.
     */
    public static void setAdCount(Context context) {
        int current = getCount(context);
        if (current > AD_COUNT) {
            saveCount(context, 0);
        } else {
            current++;
            saveCount(context, current);
        }
    }

    public static void loadInAd(Context context) {
        String AddUnitId = context.getString(R.string.interstitial_full_screen);
        Log.d("InterstetialAdUnit", "" + AddUnitId);
        // An empty unit id skips ad loading entirely.
        if (!AddUnitId.equalsIgnoreCase("")) {
            final AdRequest request = new AdRequest.Builder().build();
            final InterstitialAd interstitialAd = new InterstitialAd(context);
            interstitialAd.setAdUnitId(AddUnitId);
            interstitialAd.loadAd(request);
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // Showing from onAdLoaded means the interstitial appears whenever the network
                    // request finishes, independent of what the caller has done since.
                    interstitialAd.show();
                }
            });
        }
    }

    public static void loadBannerMain(Context context, LinearLayout adsLayout) {
        String AddUnitId = context.getString(R.string.banner_home_footer);
        Log.d("BannerAdUnit", "" + AddUnitId);
        // With an empty unit id no AdView is created or added, so adsLayout stays as it was.
        if (!AddUnitId.equalsIgnoreCase("")) {
            AdRequest request = new AdRequest.Builder().build();
            AdView adView_Footer = new AdView(context);
            adView_Footer.setAdSize(AdSize.BANNER);
            adView_Footer.setAdUnitId(AddUnitId);
            if (adView_Footer.getAdSize() != null && adView_Footer.getAdUnitId() != null) {
                adView_Footer.loadAd(request);
            }
            adsLayout.addView(adView_Footer);
        }
    }

}
