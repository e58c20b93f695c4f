/*
 * Checks SqliteDatabase's queries and updates on its seeded tables. column runs raw SQL and
 * collects the first column as strings, so the state of a whole table can be compared before and
 * after a call. paper finds a newspaper by name and fails with that name if it is missing.
 */
package telvevo.malayalamnews.malayalamnewspaper.malayalamlivetv.database;

import static org.junit.Assert.assertEquals;

import telvevo.malayalamnews.malayalamnewspaper.malayalamlivetv.models.News;
import telvevo.malayalamnews.malayalamnewspaper.malayalamlivetv.models.NewsPaper;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SqliteDatabaseTest {

    final SqliteDatabase db = new SqliteDatabase(RuntimeEnvironment.getApplication());

    List<String> column(String sql) {
        List<String> values = new ArrayList<>();
        // The cursor is read to its end and closed before the list is returned.
        Cursor cursor = db.getReadableDatabase().rawQuery(sql, null);
        while (cursor.moveToNext()) {
            values.add(cursor.getString(0));
        }
        cursor.close();
        return values;
    }

    NewsPaper paper(String name) {
        for (NewsPaper paper : db.getNewsPapers()) {
            if (paper.getName().equals(name)) {
                return paper;
            }
        }
        throw new AssertionError(name);
    }

    @Test
    public void ePapersCarryTheirEPaperUrlAsUrl() {
        List<NewsPaper> ePapers = db.getEPapers();
        assertEquals(9, ePapers.size());
        for (NewsPaper ePaper : ePapers) {
            // Each e-paper row puts its e-paper address into url, so callers that only read getUrl
            // open the e-paper.
            assertEquals(ePaper.getEpaperurl(), ePaper.getUrl());
        }
        assertEquals("Mangalam", ePapers.get(3).getName());
        assertEquals("http://mangalamepaper.com/", ePapers.get(3).getUrl());
        assertEquals("NA", ePapers.get(3).getEpaperstatus());
    }

    @Test
    public void favouriteIsSetAndClearedAndAnUnknownIdChangesNothing() {
        // Id 5 is Mangalam, the fifth seeded row; setting the favourite writes "F" and clearing it
        // writes "", not null.
        db.addFavourite(5);
        assertEquals("F", paper("Mangalam").getStatus());
        db.removeFavourite(5);
        assertEquals("", paper("Mangalam").getStatus());

        List<String> before = column("select status from newspapers");
        // An id with no row must leave every status unchanged rather than fail.
        db.addFavourite(999);
        db.removeFavourite(999);
        assertEquals(before, column("select status from newspapers"));
    }

    @Test
    public void newFlagIsSetAndRemovedOnTheNamedPaperOnly() {
        db.setNewFlag("Mangalam");
        assertEquals("Y", paper("Mangalam").getIs_new());
        // The flag is matched by name, so a neighbouring paper keeps its initial ""; clearing
        // writes "N", not "" again.
        assertEquals("", paper("Madhyamam").getIs_new());
        db.setRemoveNewFlag("Mangalam");
        assertEquals("N", paper("Mangalam").getIs_new());
    }

    @Test
    public void addNewsStoresARowInTheNewsTable() {
        db.addNews(new News("Headline", "https://news.example/1", "N"));
        assertEquals(1, column("select _id from news").size());
        // Joining the three columns with '|' checks all of them in one comparison.
        assertEquals("Headline|https://news.example/1|N", column("select title || '|' || url || '|' || status from news").get(0));
    }

    @Test
    public void upgradeRecreatesAndReseedsEveryTable() {
        db.addFavourite(1);
        db.addNews(new News("Headline", "https://news.example/1", "N"));
        // Upgrading from 2 to 3 drops both changes. The favourite on id 1, Manorama News, reads
        // "N" as reseeded, and the news table is empty again. The nine live TV channels are still
        // returned, so they are not read from the news table.
        db.onUpgrade(db.getWritableDatabase(), 2, 3);

        assertEquals(11, db.getNewsPapers().size());
        assertEquals("N", paper("Manorama News").getStatus());
        assertEquals(0, column("select _id from news").size());
        assertEquals(9, db.getNews().size());
    }
}
