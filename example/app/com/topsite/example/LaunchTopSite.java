/*
 * Runs the TopSite app under Robolectric from its launch intent and walks from screen to screen.
 * Each activity is built, given simulated time, printed as its visible text and latest toast, and
 * can be tapped on a country row. It is then replaced by the activity it started. The walk ends at
 * the first screen that starts nothing, and the TopSiteStubServer is stopped after that.
 */
package app.com.topsite.example;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.TopSiteStubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Example host: starts TopSite as a launcher does, in Robolectric, against the stand-in server of
 * stubs/, follows each activity the app starts and prints what each screen shows. With
 * -Dtopsite.country=NAME it taps that country on the country list, as a user would.
 * Run: mvn -q test -Dtest=LaunchTopSite [-Dtopsite.country=India]
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTopSite {

    @Test
    public void launch() throws Exception {
        TopSiteStubServer server = TopSiteStubServer.start();
        // The package manager resolves the app's launcher activity, so the walk begins wherever
        // the manifest's launcher entry points.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        while (intent != null) {
            // setup() drives the activity through create, start and resume, so onCreate has
            // already run before any time is advanced.
            Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            System.out.println("== " + activity.getClass().getSimpleName());
            runMainLooper();
            print(activity.getWindow().getDecorView(), "  ");
            if (ShadowToast.getTextOfLatestToast() != null) {
                System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
            }
            tapCountry(activity);
            // Null when the screen started no activity, which ends the loop; only the first intent
            // the screen started is followed.
            intent = shadowOf(activity).getNextStartedActivity();
        }
        server.stop();
    }

    /* lets the app's animations, timers and server answers run, as time passes on a device */
    private static void runMainLooper() throws InterruptedException {
        // 30 rounds of 50 ms real sleep plus 100 ms of looper time come to about 1.5 s of wall
        // clock and 3 s of main-thread time. Between rounds, work from background threads can post
        // its results back.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static void print(View view, String indent) {
        // An invisible view hides its whole subtree, so none of its children are printed either.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            // The indent is passed on unchanged, so the output is a flat list in layout order
            // rather than a tree.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }

    private static void tapCountry(Activity activity) throws InterruptedException {
        String country = System.getProperty("topsite.country");
        ListView list = activity.findViewById(app.com.topsite.R.id.lst_country);
        // Screens without the country list, or whose list has no adapter yet, are left untouched.
        if (country == null || list == null || list.getAdapter() == null) {
            return;
        }
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // The match is exact and case-sensitive against the row's item, and every matching row
            // is tapped.
            if (country.equals(list.getAdapter().getItem(i))) {
                System.out.println("  tap: " + country);
                shadowOf(list).performItemClick(i);
                runMainLooper();
            }
        }
    }
}
