/*
 * Application subclass that sets up Firebase Analytics once per process and exposes it through a
 * static accessor.
 */
package app.com.topsite.TopSiteUtils;

import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;

public class GlobalApplication extends Application {

    private static FirebaseAnalytics analytics;

    @Override
    public void onCreate() {
        super.onCreate();
        analytics = FirebaseAnalytics.getInstance(this);
    }

    /**
     * Returns null until onCreate has run.
     */
    public static FirebaseAnalytics getAnalticsInstance() {
        return analytics;
    }
}
