/*
 * Drives Splash and MainActivity under Robolectric against their real layouts and seeded database.
 * The tests check which rows each button lists, the new badge, the intents a tap starts, the tap
 * counter and interstitial, and the footer banner, plus AdapterNews binding on its own. The static
 * helpers are shared with AppStart: waitOutSplash turns Splash into the intent it starts. rows
 * must lay the list out before reading its children, since a RecyclerView creates row views only
 * during layout, and name, badge and names build on it.
 */
package telvevo.malayalamnews.malayalamnewspaper.malayalamlivetv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import telvevo.malayalamnews.malayalamnewspaper.malayalamlivetv.adapters.AdapterNews;
import telvevo.malayalamnews.malayalamnewspaper.malayalamlivetv.database.SqliteDatabase;
import telvevo.malayalamnews.malayalamnewspaper.malayalamlivetv.models.News;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * The seeded newspapers in list order; index 1 is MathruBhumi and index 4 is Mangalam, which
     * later tests use by position.
     */
    static final List<String> NEWSPAPERS = Arrays.asList("Manorama News", "MathruBhumi", "Deshabhimani",
            "Madhyamam", "Mangalam", "Kerala Kaumudi", "Deepika", "Chandrika", "Thejas", "Metro Vaartha", "JanmaBhumi");

    /** Starts Splash as the launcher does, waits out its task and returns the intent it started. */
    static Intent waitOutSplash(Splash splash) throws InterruptedException {
        final CountDownLatch done = new CountDownLatch(1);
        // The serial executor runs one task at a time in order, so this latch opens only after
        // every task queued before it has finished.
        AsyncTask.SERIAL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                done.countDown();
            }
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        // Runs what those tasks posted back to the main thread, which is where the next activity
        // gets started; getNextStartedActivity returns null if nothing was started.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(splash).getNextStartedActivity();
    }

    /** Lays out the list and returns its rows. */
    static List<View> rows(MainActivity main) {
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // A fixed 1080 by 5000 pixel size, tall enough that all eleven newspaper rows the tests
        // expect become children at once.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    static String name(View row) {
        return ((TextView) row.findViewById(R.id.imgNewsPaper)).getText().toString();
    }

    static int badge(View row) {
        return row.findViewById(R.id.imgIsNew).getVisibility();
    }

    static List<String> names(MainActivity main) {
        List<String> names = new ArrayList<>();
        for (View row : rows(main)) {
            names.add(name(row));
        }
        return names;
    }

    @Test
    public void splashShowsFullScreenThenOpensMainActivityAndFinishes() throws Exception {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        assertNotNull(splash.findViewById(R.id.splash_root_view));
        assertNull(splash.getSupportActionBar());
        assertTrue((splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

        long start = System.currentTimeMillis();
        Intent next = waitOutSplash(splash);
        // Splash must hold for at least one second before moving on.
        assertTrue(System.currentTimeMillis() - start >= 1000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void mainActivityFirstListsTheNewspapersWithoutBadges() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(main.getSupportActionBar());
        assertEquals(NEWSPAPERS, names(main));
        for (View row : rows(main)) {
            assertEquals(View.GONE, badge(row));
        }
    }

    @Test
    public void ePapersButtonListsPapersThatHaveAnEPaper() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnEPapers).performClick();
        List<View> rows = rows(main);
        // Nine of the eleven newspapers have an e-paper, so positions shift: Mangalam is index 3
        // here but index 4 in NEWSPAPERS.
        assertEquals(9, rows.size());
        assertEquals("Mangalam", name(rows.get(3)));

        rows.get(3).performClick();
        // A row tap in this list opens the e-paper address, not the newspaper's own url.
        assertEquals("http://mangalamepaper.com/", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void liveTvButtonListsTheChannelsWithoutBadges() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnLiveTv).performClick();
        List<View> rows = rows(main);
        assertEquals(9, rows.size());
        assertEquals("Asianet News", name(rows.get(0)));
        assertEquals("Janam TV", name(rows.get(8)));
        for (View row : rows) {
            assertEquals(View.GONE, badge(row));
        }

        // Switching back re-queries the database and restores the full list in order.
        main.findViewById(R.id.btnNewsPapers).performClick();
        assertEquals(NEWSPAPERS, names(main));
    }

    @Test
    public void tappingARowCountsItShowsAnInterstitialAndOpensTheUrl() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A counter of 5 is past the threshold, so this one tap shows an ad and resets the counter
        // to 0, as UtilTest traces for a smaller threshold.
        Util.saveCount(main, 5);
        rows(main).get(1).performClick();

        assertEquals(0, Util.getCount(main));
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://www.mathrubhumi.com/", view.getDataString());
        // The interstitial's onAdLoaded is posted to the main looper, so it is shown only after
        // the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, UtilTest.interstitialsShown().size());
    }

    @Test
    public void footerHoldsOneBannerWithTheHomeFooterUnit() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LinearLayout footer = main.findViewById(R.id.footer);
        assertEquals(1, footer.getChildCount());
        AdView banner = (AdView) footer.getChildAt(0);
        assertEquals(AdSize.BANNER, banner.getAdSize());
        assertEquals(main.getString(R.string.banner_home_footer), banner.getAdUnitId());
    }

    @Test
    public void badgeFollowsTheNewFlag() {
        // Setting the flag before the activity starts means onCreate's first query already sees
        // it.
        SqliteDatabase db = new SqliteDatabase(RuntimeEnvironment.getApplication());
        db.setNewFlag("Mangalam");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<View> rows = rows(main);
        for (int i = 0; i < rows.size(); i++) {
            assertEquals(i == 4 ? View.VISIBLE : View.GONE, badge(rows.get(i)));
        }

        db.setRemoveNewFlag("Mangalam");
        // The adapter holds the rows fetched earlier, so the cleared flag shows only after this
        // tap builds a new adapter from a fresh query.
        main.findViewById(R.id.btnNewsPapers).performClick();
        assertEquals(View.GONE, badge(rows(main).get(4)));
    }

    @Test
    public void newsRowsShowTitleAndUrl() {
        List<News> news = Arrays.asList(new News("One", "https://one.example/", "N"),
                new News("Two", "https://two.example/", "N"));
        AdapterNews adapter = new AdapterNews(news, RuntimeEnvironment.getApplication());
        assertEquals(2, adapter.getItemCount());
        // An empty FrameLayout serves only as the parent to inflate the row into; binding position
        // 1 must yield the second item.
        AdapterNews.MyViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(holder, 1);
        assertEquals("Two", holder.tvTitle.getText().toString());
        assertEquals("https://two.example/", holder.tvUrl.getText().toString());
    }
}
