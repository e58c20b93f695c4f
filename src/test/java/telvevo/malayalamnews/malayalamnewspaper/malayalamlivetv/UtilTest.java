/*
 * Tests Util's ad helpers: that an interstitial is shown only after its load is reported, that
 * empty unit ids request neither ad, and how the tap counter moves against AD_COUNT.
 * interstitialsShown reads Robolectric's log for the InterstitialAd tag, where show writes "show "
 * plus the unit id, so the list's size is the number of interstitials shown.
 */
package telvevo.malayalamnews.malayalamnewspaper.malayalamlivetv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.os.Looper;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    /** The unit ids of the interstitials shown so far, as the ad stand-in logs them. */
    static List<String> interstitialsShown() {
        List<String> shown = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("InterstitialAd")) {
            shown.add(item.msg);
        }
        return shown;
    }

    final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void interstitialIsShownOnceLoaded() {
        Util.loadInAd(context);
        // The load result is posted to the main looper, so nothing is shown until the looper is
        // idled.
        assertTrue(interstitialsShown().isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("show " + context.getString(R.string.interstitial_full_screen)),
                interstitialsShown());
    }

    @Test
    public void emptyUnitIdsRequestNoAds() {
        // Every string resource read through this wrapper comes back empty, unit ids included, so
        // Util must add no banner and show no interstitial.
        Context noUnitIds = new ContextWrapper(context) {
            @Override
            public Resources getResources() {
                Resources r = super.getResources();
                return new Resources(r.getAssets(), r.getDisplayMetrics(), r.getConfiguration()) {
                    @Override
                    public String getString(int id) {
                        return "";
                    }
                };
            }
        };
        LinearLayout footer = new LinearLayout(context);
        Util.loadBannerMain(noUnitIds, footer);
        Util.loadInAd(noUnitIds);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, footer.getChildCount());
        assertTrue(interstitialsShown().isEmpty());
    }

    @Test
    public void everyTapShowsAnAdAtThresholdMinusOne() {
        assertEquals(0, Util.getCount(context));
        // At the default threshold an ad is already due at a count of 0, and each setAdCount
        // resets the counter, so it stays at 0.
        assertTrue(Util.shouldAdShow(context));
        Util.setAdCount(context);
        Util.setAdCount(context);
        assertEquals(0, Util.getCount(context));
        assertTrue(Util.shouldAdShow(context));
    }

    @Test
    public void counterWrapsOncePastTheThreshold() {
        int threshold = Util.AD_COUNT;
        // AD_COUNT is a static field shared by every test, so it is restored in finally even if an
        // assertion fails.
        Util.AD_COUNT = 2;
        try {
            // With threshold 2, counts 0, 1 and 2 are not due and each step adds one; at 3 an ad
            // is due and the next step wraps the counter to 0.
            for (int expected : new int[]{1, 2, 3}) {
                assertFalse(Util.shouldAdShow(context));
                Util.setAdCount(context);
                assertEquals(expected, Util.getCount(context));
            }
            assertTrue(Util.shouldAdShow(context));
            Util.setAdCount(context);
            assertEquals(0, Util.getCount(context));
        } finally {
            Util.AD_COUNT = threshold;
        }
    }
}
