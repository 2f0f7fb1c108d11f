/*
 * Thin wrapper over one private SharedPreferences file. It offers typed reads and writes plus a
 * dedicated device-token slot. Every instance opens the same named file, so values written through
 * one instance are seen by all.
 */
package app.com.topsite.TopSiteUtils;

import android.content.Context;
import android.content.SharedPreferences;

public class HelperPreferences {

    private static final String PREFERENCE_NAME = "ts.preferences";
    private static final String KEY_DEVICE_TOKEN = "ts.device.token";
    private SharedPreferences preferences;

    private HelperPreferences(Context context) {
        // The application context makes the wrapper independent of the calling screen's lifetime.
        preferences = context.getApplicationContext().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static HelperPreferences get(Context context) {
        return new HelperPreferences(context);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public String getString(String key) {
        // An absent key reads as an empty string, never null.
        return preferences.getString(key, "");
    }

    public void saveBoolean(String key, boolean value) {
        // apply() updates memory at once and writes to disk in the background, so a read right
        // after a save already sees the new value.
        preferences.edit().putBoolean(key, value).apply();
    }

    public void saveString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void saveInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public String getDeviceToken(String defaultValue) {
        return preferences.getString(KEY_DEVICE_TOKEN, defaultValue);
    }

    public void saveDeviceToken(String deviceToken) {
        saveString(KEY_DEVICE_TOKEN, deviceToken);
    }
}
