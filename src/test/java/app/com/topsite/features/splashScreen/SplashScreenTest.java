/*
 * Tests where the launcher's SplashScreen leads: on a first run it registers the device, whose
 * token then has one notification on the server, and opens country selection; with a saved country
 * it opens HomeActivity.
 */
package app.com.topsite.features.splashScreen;

import android.content.Intent;

import app.com.topsite.TopSiteTest;
import app.com.topsite.features.countrySelection.SelectCountryActivity;
import app.com.topsite.features.dashboard.activities.HomeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SplashScreenTest extends TopSiteTest {

    /**
     * Checks that the launcher intent resolves to SplashScreen, runs it until it finishes and
     * returns the activity it started next.
     */
    private Intent startFromLauncher() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(SplashScreen.class.getName(), launcher.getComponent().getClassName());
        SplashScreen splashScreen = launch(SplashScreen.class, launcher);
        idle(30);
        assertTrue(splashScreen.isFinishing());
        return nextStartedActivity();
    }

    @Test
    public void firstRunRegistersTheDeviceGetsTheWelcomeAndAsksForACountry() {
        Intent next = startFromLauncher();

        assertEquals(SelectCountryActivity.class.getName(), next.getComponent().getClassName());
        String token = preferences().getDeviceToken("");
        // The first-run flag is awaited before the server checks; the one notification is the
        // welcome.
        waitUntil(() -> !preferences().getBoolean("ts.is.first.time", true));
        assertTrue(server.isRegistered(token));
        assertEquals(1, server.notificationCount(token));
    }

    @Test
    public void savedCountryOpensHome() {
        preferences().saveString("ts.selected.country.name", "India");

        assertEquals(HomeActivity.class.getName(), startFromLauncher().getComponent().getClassName());
    }
}
