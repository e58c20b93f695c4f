package telvevo.malayalamnews.malayalamnewspaper.malayalamlivetv;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in Robolectric as its launcher would and prints what MainActivity shows. Its name
 * keeps it out of the normal test run: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        Intent next = AppTest.waitOutSplash(splash);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        System.out.println(main.getTitle());
        for (View row : AppTest.rows(main)) {
            System.out.println((AppTest.badge(row) == View.VISIBLE ? "[new] " : "      ") + AppTest.name(row));
        }
        LinearLayout footer = main.findViewById(R.id.footer);
        for (int i = 0; i < footer.getChildCount(); i++) {
            System.out.println("banner: " + ((AdView) footer.getChildAt(i)).getAdUnitId());
        }
    }
}
