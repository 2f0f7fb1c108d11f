/*
 * Keeps a local SQLite database with three tables: all_websites for the site catalogue, user_sites
 * for the sites the user picked, and all_countries. all_websites and user_sites share one schema
 * in which site_id is UNIQUE and timestamp defaults to the insert time, and every list read
 * returns rows newest first by that timestamp. Most methods open the database, run one insert,
 * query or delete, and close it again. getSelectedSitesCount and getWebsiteData leave it open, and
 * getWebsiteData hands its cursor to the caller. The clear methods empty the two catalogue tables
 * and leave user_sites alone.
 */
package app.com.topsite.dataBase;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import app.com.topsite.models.DataBaseModel;
import app.com.topsite.models.getCounteryApiModel.GetCountryDatum;

import java.util.ArrayList;
import java.util.List;

public class DataBaseHelper extends SQLiteOpenHelper {

    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on the next open, which drops all
     * three tables, the user's selections included, and recreates them empty.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "notes_db";
    private String TAG = DataBaseHelper.class.getSimpleName();

    public DataBaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // create tables
        db.execSQL("CREATE TABLE all_websites(id INTEGER PRIMARY KEY AUTOINCREMENT,site_id INTEGER NOT NULL UNIQUE,country_id INTEGER,site_title TEXT,site_url TEXT,site_logo TEXT,site_status INTEGER,timestamp DATETIME DEFAULT CURRENT_TIMESTAMP)");
        // user_sites has the same columns as all_websites, so a catalogue row can be copied across
        // field by field. Its UNIQUE site_id allows only one selection per site.
        db.execSQL("CREATE TABLE user_sites(id INTEGER PRIMARY KEY AUTOINCREMENT,site_id INTEGER NOT NULL UNIQUE,country_id INTEGER,site_title TEXT,site_url TEXT,site_logo TEXT,site_status INTEGER,timestamp DATETIME DEFAULT CURRENT_TIMESTAMP)");
        // country_id is the primary key, so it comes from the inserted data rather than being
        // generated.
        db.execSQL("CREATE TABLE all_countries(country_id INTEGER PRIMARY KEY,country_name TEXT,country_status INTEGER,timestamp DATETIME DEFAULT CURRENT_TIMESTAMP)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // on upgrade drop older tables
        db.execSQL("DROP TABLE IF EXISTS all_websites");
        db.execSQL("DROP TABLE IF EXISTS user_sites");
        db.execSQL("DROP TABLE IF EXISTS all_countries");
        // create new tables
        onCreate(db);
    }

    /**
     * insertOrThrow raises an SQLException on a constraint failure, such as a repeated site_id, so
     * that failure reaches the caller through the declared exception rather than as a false
     * return.
     */
    public boolean insertAllSites(DataBaseModel dataBaseModel) throws Exception {

        // get DB writable database
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("site_id", dataBaseModel.getSiteId());
        values.put("country_id", dataBaseModel.getCountryId());
        values.put("site_title",dataBaseModel.getSiteTitle());
        values.put("site_url",dataBaseModel.getSiteUrl());
        values.put("site_logo",dataBaseModel.getSiteLogoUrl());
        values.put("site_status",dataBaseModel.getSiteStatus());
        // insert row
        long id = db.insertOrThrow("all_websites", null, values);
        db.close();
        return id != -1;
    }

    public boolean insertAllCountries(GetCountryDatum getCountryDatum) throws Exception {

        // get DB writable database
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("country_id", getCountryDatum.getCountryId());
        values.put("country_name", getCountryDatum.getCountryName());
        values.put("country_status",getCountryDatum.getCountryStatus());
        // insert row
        long id = db.insertOrThrow("all_countries", null, values);
        db.close();
        return id != -1;
    }

    /**
     * Declares no checked exception, yet a site_id that is already selected still makes
     * insertOrThrow throw an unchecked SQLException instead of adding a second row.
     */
    public boolean insertSelectedSites(DataBaseModel dataBaseModel) {

        // get DB writable database
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("site_id", dataBaseModel.getSiteId());
        values.put("country_id", dataBaseModel.getCountryId());
        values.put("site_title",dataBaseModel.getSiteTitle());
        values.put("site_url",dataBaseModel.getSiteUrl());
        values.put("site_logo",dataBaseModel.getSiteLogoUrl());
        values.put("site_status",dataBaseModel.getSiteStatus());
        // insert row
        long id = db.insertOrThrow("user_sites", null, values);
        db.close();
        return id != -1;
    }

    /**
     * Builds one DataBaseModel per row, reading each column by name, so these names must match the
     * CREATE TABLE statement. An empty table gives an empty list, because moveToFirst returns
     * false.
     */
    public List<DataBaseModel> getAllSites() {
        List<DataBaseModel> allSitesDataBaseModels = new ArrayList<>();
        // select all sites query
        String selectAll = "SELECT  * FROM all_websites ORDER BY timestamp DESC";

        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.rawQuery(selectAll, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                DataBaseModel model = new DataBaseModel();
                model.setId(cursor.getInt(cursor.getColumnIndex("id")));
                model.setSiteId(cursor.getInt(cursor.getColumnIndex("site_id")));
                model.setCountryId(cursor.getInt(cursor.getColumnIndex("country_id")));
                model.setSiteTitle(cursor.getString(cursor.getColumnIndex("site_title")));
                model.setSiteUrl(cursor.getString(cursor.getColumnIndex("site_url")));
                model.setSiteLogoUrl(cursor.getString(cursor.getColumnIndex("site_logo")));
                model.setSiteStatus(cursor.getInt(cursor.getColumnIndex("site_status")));
                // timestamp comes back as the text form of SQLite's CURRENT_TIMESTAMP, in UTC with
                // one-second resolution. Rows inserted within the same second sort equal, so this
                // query leaves their order among themselves unfixed.
                model.setTimestamp(cursor.getString(cursor.getColumnIndex("timestamp")));

                allSitesDataBaseModels.add(model);
            } while (cursor.moveToNext());
        }
        cursor.close();

        db.close();

        // return allSitesDataBaseModels
        return allSitesDataBaseModels;
    }

    /**
     * Reads only id, name and status; the stored timestamp is used for ordering but is not copied
     * into the model.
     */
    public List<GetCountryDatum> getAllCountries() {
        List<GetCountryDatum> allCountries = new ArrayList<>();
        // select all countries query
        String selectAll = "SELECT  * FROM all_countries ORDER BY timestamp DESC";

        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.rawQuery(selectAll, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                GetCountryDatum model = new GetCountryDatum();
                model.setCountryId(cursor.getInt(cursor.getColumnIndex("country_id")));
                model.setCountryName(cursor.getString(cursor.getColumnIndex("country_name")));
                model.setCountryStatus(cursor.getInt(cursor.getColumnIndex("country_status")));

                allCountries.add(model);
            } while (cursor.moveToNext());
        }
        cursor.close();

        db.close();

        // return allCountries
        return allCountries;
    }

    /**
     * Same mapping as getAllSites but over user_sites, so it returns the user's picks newest
     * first.
     */
    public List<DataBaseModel> getSelectedSites() {
        List<DataBaseModel> allSitesDataBaseModels = new ArrayList<>();
        // select all user sites query
        String selectAll = "SELECT  * FROM user_sites ORDER BY timestamp DESC";

        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.rawQuery(selectAll, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                DataBaseModel model = new DataBaseModel();
                model.setId(cursor.getInt(cursor.getColumnIndex("id")));
                model.setSiteId(cursor.getInt(cursor.getColumnIndex("site_id")));
                model.setCountryId(cursor.getInt(cursor.getColumnIndex("country_id")));
                model.setSiteTitle(cursor.getString(cursor.getColumnIndex("site_title")));
                model.setSiteUrl(cursor.getString(cursor.getColumnIndex("site_url")));
                model.setSiteLogoUrl(cursor.getString(cursor.getColumnIndex("site_logo")));
                model.setSiteStatus(cursor.getInt(cursor.getColumnIndex("site_status")));
                model.setTimestamp(cursor.getString(cursor.getColumnIndex("timestamp")));

                allSitesDataBaseModels.add(model);
            } while (cursor.moveToNext());
        }
        cursor.close();

        db.close();

        // return allSitesDataBaseModels
        return allSitesDataBaseModels;
    }

    /**
     * Counts by loading every user_sites row into a cursor and reading getCount. The save receiver
     * compares this number with its limit of 12.
     */
    public int getSelectedSitesCount() {
        String countQuery = "SELECT  * FROM user_sites";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * Matches on site_id rather than the autoincrement id. A site that is not selected removes
     * zero rows and only logs 0.
     */
    public void deleteSelectedSite(int site_id) {
        SQLiteDatabase db = this.getWritableDatabase();
        // delete site row by id
        long rows = db.delete("user_sites", "site_id = ?",
                new String[]{String.valueOf(site_id)});
        Log.d(TAG, "deleteSelectedSite: "+rows);
        db.close();
    }

    /**
     * Returns an open cursor placed before the first row, so the caller must move it before
     * reading and must close it. An id that is not selected gives an empty cursor.
     */
    public Cursor getWebsiteData(int id){
        SQLiteDatabase db = this.getWritableDatabase();
       return db.rawQuery("SELECT  * FROM user_sites WHERE site_id = "+id,null);
    }

    /**
     * Empties the site catalogue only; the user's selections in user_sites are kept.
     */
    public void clearWebSites() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from all_websites");
        db.close();
    }
    /**
     * Empties the country list with the same approach; the other tables are not touched.
     */
    public void clearCountryList() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from all_countries");
        db.close();
    }

}
