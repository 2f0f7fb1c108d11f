package app.com.topsite;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.ActionBarContextView;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import app.com.topsite.TopSiteUtils.HelperPreferences;
import app.com.topsite.dataBase.DataBaseHelper;
import app.com.topsite.models.DataBaseModel;
import app.com.topsite.webService.initWebService.RestApi;
import app.com.topsite.features.countrySelection.SelectCountryActivity;
import app.com.topsite.features.dashboard.activities.HomeActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import smartdevelop.ir.eram.showcaseviewlib.GuideView;
import stubserver.TopSiteStubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app in Robolectric against the stand-in server of stubs/, started once on loopback.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class TopSiteTest {

    /**
     * This is static, so one server serves every test class in the JVM. The null check below
     * starts it only once.
     */
    protected static TopSiteStubServer server;
    /**
     * Every activity launched through launch is recorded here, so that it can be destroyed after
     * the test.
     */
    private static final List<ActivityController<?>> launched = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws IOException {
        if (server == null) {
            server = TopSiteStubServer.start();
        }
    }

    /* runs what the test left on the main looper, such as ButterKnife's re-enabling of clicks, and
       destroys the test's activities, so that none of them hears the next test's broadcasts */
    @After
    public void finishTheTestsActivities() {
        shadowOf(Looper.getMainLooper()).idle();
        for (ActivityController<?> controller : launched) {
            controller.pause().stop().destroy();
        }
        launched.clear();
    }

    /* lets the main looper run, as time passes on a device, until the condition holds */
    protected static void waitUntil(BooleanSupplier condition) {
        // This runs at most 100 rounds. Each round advances the looper clock by 100 ms, so 100 ×
        // 100 ms gives the 10 s of the message, plus 100 × 50 ms = 5 s of real sleep.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            idle();
        }
        assertTrue("waited 10 s in vain", condition.getAsBoolean());
    }

    /* lets the server answer and the main looper run for a while */
    protected static void idle() {
        try {
            // The stub server answers on real threads, so real time must pass while the looper is
            // paused.
            Thread.sleep(50);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // The paused looper's clock is advanced by 100 ms, running every task that falls due in
        // that time.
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
        ActivityController<T> controller = Robolectric.buildActivity(activityClass, intent);
        // The controller is recorded before setup, so the activity is still destroyed in @After.
        launched.add(controller);
        // setup takes the activity through create, start, resume and visible.
        return controller.setup().get();
    }

    /* closes a launched activity as the system does */
    protected static void destroy(Activity activity) {
        for (ActivityController<?> controller : launched) {
            if (controller.get() == activity) {
                controller.pause().stop().destroy();
                // The controller is removed while the loop runs, so the method must return at
                // once, before the iterator moves on.
                launched.remove(controller);
                return;
            }
        }
    }

    /* the first run: picks the country on SelectCountryActivity and starts the Home it opens */
    protected static HomeActivity openHome(String country) {
        ListView countries = launch(SelectCountryActivity.class).findViewById(R.id.lst_country);
        // The adapter is set only once the server's countries have arrived.
        waitUntil(() -> countries.getAdapter() != null);
        // Every entry equal to the name is clicked. A name not in the list clicks nothing.
        for (int i = 0; i < countries.getAdapter().getCount(); i++) {
            if (country.equals(countries.getAdapter().getItem(i))) {
                shadowOf(countries).performItemClick(i);
            }
        }
        // The click only asks for Home to start, so the intent it recorded is launched here by
        // hand.
        HomeActivity home = launch(HomeActivity.class, nextStartedActivity());
        RecyclerView grid = home.findViewById(R.id.rec_website_list);
        waitUntil(() -> grid.getAdapter() != null);
        // These extra rounds let the grid lay out its items before they are read.
        idle(5);
        return home;
    }

    /* the texts that a list shows in its item views' TextView of that id */
    protected static List<String> shownTexts(RecyclerView list, int textId) {
        List<String> texts = new ArrayList<>();
        // Only attached children are read, so only the items laid out at the moment count.
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    /* runs the action with the backend's url on a loopback port where nothing listens, as if offline */
    protected static void withDeadNetwork(Runnable action) throws IOException {
        String baseUrl = System.getProperty(RestApi.BASE_URL_PROPERTY);
        InetAddress loopback = InetAddress.getLoopbackAddress();
        // Port 0 picks a free port. The socket is closed when the try ends, so nothing listens
        // there while the action runs.
        try (ServerSocket socket = new ServerSocket(0, 1, loopback)) {
            System.setProperty(RestApi.BASE_URL_PROPERTY, "http://" + loopback.getHostAddress() + ":" + socket.getLocalPort() + "/");
        }
        try {
            action.run();
        } finally {
            // The old url is restored even when the action fails, so later tests reach the stub
            // server again.
            System.setProperty(RestApi.BASE_URL_PROPERTY, baseUrl);
        }
    }

    protected static void waitForNetworkErrorDialog() {
        // This waits until the latest dialog is both a MaterialDialog and showing.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.st_dialog_title_network_error),
                ((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText().toString());
    }

    /* the bar an action mode shows, and the action view of one of its items */
    protected static ActionBarContextView actionModeBar(Activity activity) {
        // The action mode bar hangs under the decor view, not under the content view, so the
        // search starts there.
        return findView(activity.getWindow().getDecorView(), ActionBarContextView.class);
    }

    protected static View actionModeItem(Activity activity, int itemId) {
        return findView(actionModeBar(activity), ActionMenuView.class).getMenu().findItem(itemId).getActionView();
    }

    /**
     * This is a depth-first search that checks the root first. It returns the first match in child
     * order, or null when there is none.
     */
    protected static <T extends View> T findView(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = findView(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /* keeps a site in My Websites, as the add action does */
    protected static void keep(int siteId, String title, String url) {
        DataBaseModel site = new DataBaseModel();
        site.setSiteId(siteId);
        site.setSiteTitle(title);
        site.setSiteUrl(url);
        new DataBaseHelper(RuntimeEnvironment.getApplication()).insertSelectedSites(site);
    }

    protected static List<String> keptTitles() {
        List<String> titles = new ArrayList<>();
        for (DataBaseModel site : new DataBaseHelper(RuntimeEnvironment.getApplication()).getSelectedSites()) {
            titles.add(site.getSiteTitle());
        }
        // The titles are sorted, so comparisons do not depend on the order of the database rows.
        Collections.sort(titles);
        return titles;
    }

    /* without Chrome a link offers another browser: takes that offer and answers the url opened */
    protected static String openedUrlAfterChromeDialog() {
        MaterialDialog chromeDialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("Chrome error!", chromeDialog.getTitleView().getText().toString());
        chromeDialog.getActionButton(DialogAction.POSITIVE).performClick();
        Intent opened = nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        return opened.getDataString();
    }

    /* the first-use guide over the activity, if one shows */
    protected static GuideView shownGuide(Activity activity) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        // A guide is the decor view's last child while it shows. getChildAt gives null for an
        // empty decor view, so null is answered then.
        View last = decorView.getChildAt(decorView.getChildCount() - 1);
        return last instanceof GuideView ? (GuideView) last : null;
    }

    protected static Intent nextStartedActivity() {
        // Each call consumes the next recorded start, and null comes back once none are left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
