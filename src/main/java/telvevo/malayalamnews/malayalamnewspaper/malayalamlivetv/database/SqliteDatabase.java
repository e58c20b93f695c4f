/*
 * Owns the app's local SQLite store of news sources: three tables, seeded with newspaper and
 * live-TV entries when the database is first created. onUpgrade drops all three and reruns
 * onCreate, so runtime changes are wiped and the seed data restored. Read methods run a full-table
 * query and map each row to a NewsPaper by column position; write methods insert rows or update
 * the status and is_new columns of newspaper rows by _id or name. Seeding reuses the database
 * handed to onCreate rather than opening a new one.
 */
package telvevo.malayalamnews.malayalamnewspaper.malayalamlivetv.database;

import telvevo.malayalamnews.malayalamnewspaper.malayalamlivetv.models.News;
import telvevo.malayalamnews.malayalamnewspaper.malayalamlivetv.models.NewsPaper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class SqliteDatabase extends SQLiteOpenHelper {


    /**
     * Column names of the newspapers table; their declaration order differs from the table's
     * column order, which is fixed by CREATE_NEWSPAPERS_TABLE and is what the readers index by.
     */
    private static final String COLUMN_ID = "_id";
    private static final String COLUMN_EPAPER_STATUS = "epaperstatus";
    private static final String COLUMN_EPAPER_URL = "epaperurl";
    private static final String COLUMN_IMAGE = "image";
    private static final String COLUMN_NAME = "name";
    private static final String COLUMN_URL = "url";
    private static final String COLUMN_STATUS = "status";
    private static final String COLUMN_ISNEW = "is_new";

    /**
     * Shared by the news and livenews tables, which have identical layouts.
     */
    private static final String NEWS_COLUMN_ID = "_id";
    private static final String NEWS_COLUMN_TITLE = "title";
    private static final String NEWS_COLUMN_URL = "url";
    private static final String NEWS_COLUMN_STATUS = "status";

    private static final String TABLE_NEWSPAPERS = "newspapers";
    private static final String TABLE_NEWS = "news";
    private static final String TABLE_LIVENEWS = "livenews";

    private static final String DATABASE_NAME = "hindinews";
    /**
     * Raising this number makes the helper call onUpgrade on the next open, which recreates every
     * table from the seeds.
     */
    private static final int DATABASE_VERSION = 2;

    public SqliteDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // Column positions 0 to 6 here (_id, name, url, status, epaperurl, epaperstatus, is_new)
        // are the indexes getNewsPapers and getEPapers read with cursor.getString.
        String CREATE_NEWSPAPERS_TABLE = "CREATE " +
                "TABLE " + TABLE_NEWSPAPERS + "(" + COLUMN_ID + " INTEGER PRIMARY KEY," + COLUMN_NAME + " TEXT," + COLUMN_URL + " TEXT," + COLUMN_STATUS + " TEXT," + COLUMN_EPAPER_URL + " TEXT," + COLUMN_EPAPER_STATUS + " TEXT," + COLUMN_ISNEW + " TEXT)";

        String CREATE_NEWS_TABLE = "CREATE " +
                "TABLE " + TABLE_NEWS + "(" + NEWS_COLUMN_ID + " INTEGER PRIMARY KEY," + NEWS_COLUMN_TITLE + " TEXT," + NEWS_COLUMN_URL + " TEXT," + NEWS_COLUMN_STATUS + " TEXT)";

        String CREATE_LIVE_NEWS_TABLE = "CREATE " +
                "TABLE " + TABLE_LIVENEWS + "(" + NEWS_COLUMN_ID + " INTEGER PRIMARY KEY," + NEWS_COLUMN_TITLE + " TEXT," + NEWS_COLUMN_URL + " TEXT," + NEWS_COLUMN_STATUS + " TEXT)";

        // Tables are created before any seed insert, since the inserts target them.
        db.execSQL(CREATE_NEWSPAPERS_TABLE);
        db.execSQL(CREATE_NEWS_TABLE);
        db.execSQL(CREATE_LIVE_NEWS_TABLE);


        //newspapers
        NewsPaper mon = new NewsPaper("Manorama News", "https://www.manoramanews.com/home.html", "N", "", "A", "");
        // Seeds go through the db parameter because calling getWritableDatabase from inside
        // onCreate would re-enter the helper while it is still opening, which SQLiteOpenHelper
        // rejects.
        addNewsPaper(db, mon);

        NewsPaper math = new NewsPaper("MathruBhumi", "https://www.mathrubhumi.com/", "N", "https://digitalpaper.mathrubhumi.com/", "A", "");
        addNewsPaper(db, math);

        NewsPaper desh = new NewsPaper("Deshabhimani", "https://www.deshabhimani.com/", "N", "http://www.deshabhimani.com/epaper/", "A", "");
        addNewsPaper(db, desh);

        NewsPaper mad = new NewsPaper("Madhyamam", "https://www.madhyamam.com/", "N", "http://egulf.madhyamam.com/", "A", "");
        addNewsPaper(db, mad);

        NewsPaper man = new NewsPaper("Mangalam", "http://www.mangalam.com/", "N", "http://mangalamepaper.com/", "NA", "");
        addNewsPaper(db, man);

        NewsPaper kk = new NewsPaper("Kerala Kaumudi", "https://keralakaumudi.com/news/", "N", "https://keralakaumudi.com/epaper/article", "A", "");
        addNewsPaper(db, kk);

        NewsPaper dee = new NewsPaper("Deepika", "https://www.deepika.com/", "N", "http://epaper.deepika.com/", "A", "NA");
        addNewsPaper(db, dee);

        NewsPaper cha = new NewsPaper("Chandrika", "http://www.chandrikadaily.com/", "N", "http://epaper.chandrikadaily.com/", "A", "NA");
        addNewsPaper(db, cha);

        NewsPaper thej = new NewsPaper("Thejas", "https://www.thejasnews.com/", "N", "", "A", "");
        addNewsPaper(db, thej);

        NewsPaper metro = new NewsPaper("Metro Vaartha", "http://www.metrovaartha.com/", "N", "http://epaper.metrovaartha.com/", "A", "");
        addNewsPaper(db, metro);

        NewsPaper janma = new NewsPaper("JanmaBhumi", "https://www.janmabhumidaily.com/", "N", "http://epaper.janmabhumidaily.com/", "A", "");
        addNewsPaper(db, janma);

        //tv news
        NewsPaper asian = new NewsPaper("Asianet News", "https://www.youtube.com/user/asianetnews", "N");
        // Live-TV seeds use the three-argument constructor and land in livenews, where getNews
        // reads them back.
        addLiveNews(db, asian);

        NewsPaper monn = new NewsPaper("Manorama News", "https://www.youtube.com/channel/UCP0uG-mcMImgKnJz-VjJZmQ", "N");
        addLiveNews(db, monn);

        NewsPaper reporter = new NewsPaper("Reporter TV", "https://www.youtube.com/channel/UCFx1nseXKTc1Culiu3neeSQ", "N");
        addLiveNews(db, reporter);

        NewsPaper news18 = new NewsPaper("News18 Kerala", "https://www.youtube.com/channel/UC-mMi78WJST4N5o8_i1FoXw", "N");
        addLiveNews(db, news18);

        NewsPaper kair = new NewsPaper("Kairali News", "https://www.youtube.com/user/peopletvonline", "N");
        addLiveNews(db, kair);

        NewsPaper media = new NewsPaper("Media One", "https://www.youtube.com/user/MediaoneTVLive", "N");
        addLiveNews(db, media);

        NewsPaper mathru = new NewsPaper("Mathrubhumi News", "https://www.youtube.com/user/TVMathrubhumi", "N");
        addLiveNews(db, mathru);

        NewsPaper manga = new NewsPaper("Mangalam News", "https://www.youtube.com/channel/UCbdTuwZxsxuxAp_UGbl7YpA", "N");
        addLiveNews(db, manga);

        NewsPaper janam = new NewsPaper("Janam TV", "https://www.youtube.com/user/janamtelevision/videos", "N");
        addLiveNews(db, janam);

    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion,
                          int newVersion) {
        Log.d("onUpgrade", "On Upgrade Called. New version : " + newVersion);
        // Drop older table if existed

        String SP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NEWSPAPERS;
        // IF EXISTS lets this run even when a table is absent; favourites, new flags and rows
        // added by addNews do not survive the upgrade.
        db.execSQL(SP_TABLE);

        String SP_TABLE_NEWS = "DROP TABLE IF EXISTS " + TABLE_NEWS;
        db.execSQL(SP_TABLE_NEWS);

        String SP_TABLE_LIVENEWS = "DROP TABLE IF EXISTS " + TABLE_LIVENEWS;
        db.execSQL(SP_TABLE_LIVENEWS);

        // Create tables again
        onCreate(db);
    }


    // Get All NewsPaper data
    public List<NewsPaper> getNewsPapers() {
// 1. build the query
        SQLiteDatabase db = this.getReadableDatabase();

        // Each call builds a fresh list; an empty table yields an empty list because moveToFirst
        // returns false.
        List<NewsPaper> arrData = new ArrayList();

        // select * relies on the CREATE column order for the positional reads below; adding or
        // reordering columns shifts every index.
        Cursor cursor = db.rawQuery("select * from " + TABLE_NEWSPAPERS, null);

        if (cursor.moveToFirst()) {
            do {
                // _id is an INTEGER PRIMARY KEY, so every stored row has a value and its string
                // form parses as an int.
                int id = Integer.parseInt(cursor.getString(0));
                String name = cursor.getString(1);
                String url = cursor.getString(2);
                String status = cursor.getString(3);
                String epaperurl = cursor.getString(4);
                String epaperstatus = cursor.getString(5);
                String isNew = cursor.getString(6);

                Log.d("getData", id + ", " + name + ", " + url + ", " + status + ", " + epaperurl + ", " + epaperstatus + ", isNew : " + isNew);

                // Rows whose url is empty or only whitespace are left out of the result.
                if (url.trim().length() > 0)
                    arrData.add(new NewsPaper(id, name, url, status, epaperurl, epaperstatus, isNew));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return arrData;
    }

    // Get all newspapers that have an e-paper url, with the e-paper url as their url
    public List<NewsPaper> getEPapers() {
// 1. build the query
        SQLiteDatabase db = this.getReadableDatabase();

        List<NewsPaper> arrData = new ArrayList();

        Cursor cursor = db.rawQuery("select * from " + TABLE_NEWSPAPERS, null);

        if (cursor.moveToFirst()) {
            do {
                int id = Integer.parseInt(cursor.getString(0));
                String name = cursor.getString(1);
                String url = cursor.getString(2);
                String status = cursor.getString(3);
                String epaperurl = cursor.getString(4);
                String epaperstatus = cursor.getString(5);
                String isNew = cursor.getString(6);
                // Rows with a blank e-paper url are skipped; kept rows get the e-paper url in both
                // url slots, so code that opens getUrl opens the e-paper. A row whose epaperurl is
                // "" or "  " is dropped here.
                if (epaperurl.trim().length() > 0)
                    arrData.add(new NewsPaper(id, name, epaperurl, status, epaperurl, epaperstatus, isNew));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return arrData;
    }


    // Insert record
    public void addNewsPaper(SQLiteDatabase db, NewsPaper nwp) {
        // No _id is put, so SQLite assigns one; on a freshly created table the eleven newspaper
        // seeds get 1 through 11 in insertion order.
        ContentValues values = new ContentValues();
        values.put(COLUMN_NAME, nwp.getName());
        values.put(COLUMN_URL, nwp.getUrl());
        values.put(COLUMN_STATUS, nwp.getStatus());
        values.put(COLUMN_EPAPER_URL, nwp.getEpaperurl());
        values.put(COLUMN_EPAPER_STATUS, nwp.getEpaperstatus());
        values.put(COLUMN_ISNEW, nwp.getIs_new());

        // insert
        db.insert(TABLE_NEWSPAPERS, // table
                null, //nullColumnHack
                values); // key/value -> keys = column names/ values = column values
    }

    // Insert record
    public void addLiveNews(SQLiteDatabase db, NewsPaper nwp) {
        // The name goes into the title column of livenews, and getNews hands it back through the
        // same three-argument constructor.
        ContentValues values = new ContentValues();
        values.put(NEWS_COLUMN_TITLE, nwp.getName());
        values.put(NEWS_COLUMN_URL, nwp.getUrl());
        values.put(NEWS_COLUMN_STATUS, nwp.getStatus());

        // insert
        db.insert(TABLE_LIVENEWS, // table
                null, //nullColumnHack
                values); // key/value -> keys = column names/ values = column values
    }


    // Get All live news data
    public List<NewsPaper> getNews() {
        // 1. build the query
        SQLiteDatabase db = this.getReadableDatabase();

        List<NewsPaper> arrData = new ArrayList();

        // Reads livenews, not news; columns 1 to 3 map to title, url and status, _id is dropped,
        // and blank urls are not filtered.
        Cursor cursor = db.rawQuery("select * from " + TABLE_LIVENEWS, null);

        if (cursor.moveToFirst()) {
            do {
                NewsPaper obj = new NewsPaper(cursor.getString(1), cursor.getString(2), cursor.getString(3));
                arrData.add(obj);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return arrData;
    }


    // Insert record
    public void addNews(News news) {
        ContentValues values = new ContentValues();
        values.put(NEWS_COLUMN_TITLE, news.getTitle());
        values.put(NEWS_COLUMN_URL, news.getUrl());
        values.put(NEWS_COLUMN_STATUS, news.getStatus());
        // Opens the database through the helper itself, so unlike the seed helpers this must not
        // be called from inside onCreate or onUpgrade.
        SQLiteDatabase db = this.getWritableDatabase();
        db.insert(TABLE_NEWS, // table
                null, //nullColumnHack
                values); // key/value -> keys = column names/ values = column values
    }


    public void addFavourite(int id) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_STATUS, "F");

        SQLiteDatabase db = this.getWritableDatabase();

        // The tab before "=" is ordinary SQL whitespace; an id with no matching row updates
        // nothing and raises no error.
        db.update(TABLE_NEWSPAPERS, values, COLUMN_ID + "\t= ?", new String[]{
                String.valueOf(id)
        });
    }


    public void removeFavourite(int id) {
        ContentValues values = new ContentValues();
        // Setting status to an empty string undoes addFavourite's "F".
        values.put(COLUMN_STATUS, "");

        SQLiteDatabase db = this.getWritableDatabase();

        db.update(TABLE_NEWSPAPERS, values, COLUMN_ID + "\t= ?", new String[]{
                String.valueOf(id)
        });
    }


    public void setNewFlag(String name) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_ISNEW, "Y");

        SQLiteDatabase db = this.getWritableDatabase();

        // Matches name exactly, so every newspapers row with that name gets "Y", the value
        // AdapterNewsPaper shows a badge for; live-TV rows with the same name are untouched.
        db.update(TABLE_NEWSPAPERS, values, COLUMN_NAME + "\t= ?", new String[]{
                name
        });
    }

    public void setRemoveNewFlag(String name) {
        ContentValues values = new ContentValues();
        // "N" hides the badge just as null or any other non-"Y" value would.
        values.put(COLUMN_ISNEW, "N");

        SQLiteDatabase db = this.getWritableDatabase();

        db.update(TABLE_NEWSPAPERS, values, COLUMN_NAME + "\t= ?", new String[]{
                name
        });
    }

}
