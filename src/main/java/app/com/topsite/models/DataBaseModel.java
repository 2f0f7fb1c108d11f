/*
 * Serves both as a row object for a stored website and as the holder of the SQLite schema. Table
 * names, column names and CREATE TABLE statements are static constants, while the instance fields
 * mirror one site row through plain getters and setters. The two site tables share the same column
 * layout, so this model fits rows of either.
 */
package app.com.topsite.models;

public class DataBaseModel {
    /**
     * Mirrors the AUTOINCREMENT primary key; it stays at the default 0 unless setId is called.
     */
    private int id;
    private int siteId;
    private int countryId;
    private String siteTitle;
    private String siteUrl;
    private String siteLogoUrl;
    private int siteStatus;
    /**
     * Held as text, while the column is DATETIME with a CURRENT_TIMESTAMP default, so SQLite fills
     * it when an insert leaves it out.
     */
    private String timestamp;

    public static final String TABLE_COUNTRY = "all_countries";
    public static final String TABLE_ALL_SITES = "all_websites";
    public static final String TABLE_SELECTED_SITES = "user_sites";


    public static final String COLUMN_ID = "id";
    public static final String COLUMN_COUNTRY_ID = "country_id";
    public static final String COLUMN_COUNTRY_NAME = "country_name";
    public static final String COLUMN_COUNTRY_STATUS = "country_status";

    public static final String COLUMN_SITE_ID = "site_id";
    public static final String COLUMN_SITE_TITLE = "site_title";
    public static final String COLUMN_SITE_URL = "site_url";
    public static final String COLUMN_SITE_LOGO = "site_logo";
    public static final String COLUMN_SITE_STATUS = "site_status";
    public static final String COLUMN_TIMESTAMP = "timestamp";

    //Create Table
    public static final String CREATE_TABLE_COUNTERIES = "CREATE TABLE "
            + TABLE_COUNTRY + "(" + COLUMN_COUNTRY_ID
            + " INTEGER PRIMARY KEY," + COLUMN_COUNTRY_NAME
            + " TEXT," + COLUMN_COUNTRY_STATUS + " INTEGER,"
            + COLUMN_TIMESTAMP + " DATETIME DEFAULT CURRENT_TIMESTAMP"
            + ")";

    /**
     * Each row gets its own AUTOINCREMENT id, while site_id is NOT NULL UNIQUE, so SQLite rejects
     * a second row with the same site_id through a constraint error. The built statement begins
     * "CREATE TABLE all_websites(id INTEGER PRIMARY KEY AUTOINCREMENT,site_id INTEGER NOT NULL
     * UNIQUE,country_id INTEGER,".
     */
    public static final String CREATE_TABLE_ALL_SITE = "CREATE TABLE "
            + TABLE_ALL_SITES + "(" +COLUMN_ID +" INTEGER PRIMARY KEY AUTOINCREMENT,"+ COLUMN_SITE_ID
            + " INTEGER NOT NULL UNIQUE," + COLUMN_COUNTRY_ID
            + " INTEGER," + COLUMN_SITE_TITLE + " TEXT,"
            + COLUMN_SITE_URL + " TEXT,"+COLUMN_SITE_LOGO+" TEXT,"
            + COLUMN_SITE_STATUS + " INTEGER,"
            + COLUMN_TIMESTAMP + " DATETIME DEFAULT CURRENT_TIMESTAMP"
            + ")";

    /**
     * Has the same columns and constraints as all_websites and differs only in the table name
     * user_sites. Because site_id is UNIQUE, a site can appear here at most once.
     */
    public static final String CREATE_TABLE_SELECTED_SITE = "CREATE TABLE "
            + TABLE_SELECTED_SITES + "(" +COLUMN_ID +" INTEGER PRIMARY KEY AUTOINCREMENT,"+ COLUMN_SITE_ID
            + " INTEGER NOT NULL UNIQUE," + COLUMN_COUNTRY_ID
            + " INTEGER," + COLUMN_SITE_TITLE + " TEXT,"
            + COLUMN_SITE_URL + " TEXT,"+COLUMN_SITE_LOGO+" TEXT,"
            + COLUMN_SITE_STATUS + " INTEGER,"
            + COLUMN_TIMESTAMP + " DATETIME DEFAULT CURRENT_TIMESTAMP"
            + ")";



    public int getId() {
        return id;
    }

    public int getSiteId() {
        return siteId;
    }

    public void setSiteId(int siteId) {
        this.siteId = siteId;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public String getSiteTitle() {
        return siteTitle;
    }

    public void setSiteTitle(String siteTitle) {
        this.siteTitle = siteTitle;
    }

    public String getSiteUrl() {
        return siteUrl;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    public String getSiteLogoUrl() {
        return siteLogoUrl;
    }

    public void setSiteLogoUrl(String siteLogoUrl) {
        this.siteLogoUrl = siteLogoUrl;
    }

    public int getSiteStatus() {
        return siteStatus;
    }

    public void setSiteStatus(int siteStatus) {
        this.siteStatus = siteStatus;
    }
}
