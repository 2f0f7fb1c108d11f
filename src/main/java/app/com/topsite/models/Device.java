/*
 * Holds the device's token; DeviceUtility fills it from preferences.
 */
package app.com.topsite.models;

public class Device {

    private String androidToken;

    public String getAndroidToken() {
        return androidToken;
    }

    public void setAndroidToken(String androidToken) {
        this.androidToken = androidToken;
    }
}
