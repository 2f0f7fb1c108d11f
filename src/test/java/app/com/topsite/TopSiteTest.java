package app.com.topsite;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import app.com.topsite.TopSiteUtils.HelperPreferences;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.TopSiteStubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app in Robolectric against the stand-in server of stubs/, started once on loopback.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class TopSiteTest {

    protected static TopSiteStubServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        if (server == null) {
            server = TopSiteStubServer.start();
        }
    }

    /* lets the main looper run, as time passes on a device, until the condition holds */
    protected static void waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            idle();
        }
        assertTrue("waited 10 s in vain", condition.getAsBoolean());
    }

    /* lets the server answer and the main looper run for a while */
    protected static void idle() {
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    protected static void idle(int times) {
        for (int i = 0; i < times; i++) {
            idle();
        }
    }

    protected static HelperPreferences preferences() {
        return HelperPreferences.get(RuntimeEnvironment.getApplication());
    }

    protected static <T extends Activity> T launch(Class<T> activityClass) {
        return launch(activityClass, new Intent(RuntimeEnvironment.getApplication(), activityClass));
    }

    protected static <T extends Activity> T launch(Class<T> activityClass, Intent intent) {
        return Robolectric.buildActivity(activityClass, intent).setup().get();
    }

    protected static Intent nextStartedActivity() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
