/*
 * Gives the device a lasting identity. A random UUID is generated once, stored in preferences, and
 * put into a Device model on each later call.
 */
package app.com.topsite.TopSiteUtils;

import android.content.Context;
import android.text.TextUtils;

import app.com.topsite.models.Device;

import java.util.UUID;

public class DeviceUtility {

    private Context context;

    /**
     * Only the application context is kept, so an Activity passed in is not held by this object.
     */
    private DeviceUtility(Context context) {
        this.context = context.getApplicationContext();
    }

    public static DeviceUtility getInstance(Context context) {
        return new DeviceUtility(context);
    }

    /*
     * the device is named by the token kept in preferences; the first call makes and keeps one
     * */
    public Device createNewDevice() {
        HelperPreferences preferences = HelperPreferences.get(context);
        String deviceToken = preferences.getDeviceToken("");
        // The empty default makes a missing token and an empty stored token both lead to a new
        // UUID being generated and saved.
        if (TextUtils.isEmpty(deviceToken)) {
            deviceToken = UUID.randomUUID().toString();
            preferences.saveDeviceToken(deviceToken);
        }
        Device device = new Device();
        device.setAndroidToken(deviceToken);
        return device;
    }
}
