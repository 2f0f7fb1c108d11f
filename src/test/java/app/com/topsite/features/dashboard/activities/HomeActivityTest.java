package app.com.topsite.features.dashboard.activities;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.GravityCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import app.com.topsite.R;
import app.com.topsite.TopSiteTest;
import app.com.topsite.TopSiteUtils.DeviceUtility;
import app.com.topsite.features.aboutUs.AboutUsActivity;
import app.com.topsite.features.contactUs.ContactUs;
import app.com.topsite.features.dashboard.fragments.HomeFragment.HomeFragment;
import app.com.topsite.features.myWebsites.MyWebSitesActivity;
import app.com.topsite.features.privacyPoilicy.PrivacyPolicy;
import app.com.topsite.models.MenuModel;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowListPopupWindow;

import java.io.IOException;
import java.util.Arrays;

import static androidx.test.platform.app.InstrumentationRegistry.getInstrumentation;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeActivityTest extends TopSiteTest {

    @Test
    public void showsTheWebsitesOfTheSavedCountryAndOfTheOneChosenInTheSpinner() {
        HomeActivity home = openHome("India");
        RecyclerView grid = home.findViewById(R.id.rec_website_list);

        assertEquals("India", home.spvCountry.getSelectedItem());
        assertEquals(Arrays.asList("Google India", "YouTube", "Flipkart", "Times of India", "Wikipedia"),
                shownTexts(grid, R.id.txt_site_name));

        // Index 1 is Nigeria. Choosing it also renames drawer group 1 and saves the country, as
        // checked below.
        home.spvCountry.setSelection(1);
        waitUntil(() -> Arrays.asList("Google Nigeria", "Nairaland", "Jumia", "Punch").equals(shownTexts(grid, R.id.txt_site_name)));

        ExpandableListView menu = home.findViewById(R.id.navigationmenu);
        assertEquals("Nigeria", ((MenuModel) menu.getExpandableListAdapter().getGroup(1)).menuName);
        assertEquals("Nigeria", preferences().getString("ts.selected.country.name"));

        home.spvCountry.setSelection(3);
        // Index 3 is Antarctica, which has no sites, so the grid empties and the no-data view
        // shows.
        waitUntil(() -> grid.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, home.findViewById(R.id.lin_no_data).getVisibility());
    }

    @Test
    public void serverErrorLeavesAnEmptyGridAndADeadNetworkShowsTheNetworkDialog() throws IOException {
        HomeActivity home = openHome("India");
        RecyclerView grid = home.findViewById(R.id.rec_website_list);

        // "99" is the server-error case: the grid is emptied and no network dialog is shown.
        home.homePresenter.getWebsiteData("99");
        waitUntil(() -> grid.getAdapter().getItemCount() == 0);
        assertFalse(ShadowDialog.getLatestDialog() instanceof MaterialDialog);

        withDeadNetwork(() -> {
            home.homePresenter.getWebsiteData("1");
            waitForNetworkErrorDialog();
        });
    }

    @Test
    public void drawerEntriesOpenWhatTheyName() {
        // With the drawer tour marked done, no guide covers the entries while they are clicked.
        preferences().saveBoolean("ts.is.nav.intro.done", true);
        HomeActivity home = openHome("India");
        ExpandableListView menu = home.findViewById(R.id.navigationmenu);
        // Entry 1 opens a popup instead of a screen, so it has null here. Entries 0 and 2 keep
        // HomeFragment in the container.
        Class<?>[] screens = {HomeFragment.class, null, HomeFragment.class, AboutUsActivity.class, ContactUs.class,
                PrivacyPolicy.class, MyWebSitesActivity.class};

        for (int entry = 0; entry < screens.length; entry++) {
            home.drawer.openDrawer(GravityCompat.START, false);
            idle();
            menu.performItemClick(home.getGroupView(menu, entry), entry, entry);
            if (entry == 1) {
                assertTrue(ShadowListPopupWindow.getLatestListPopupWindow().isShowing());
            }
            idle(5);
            if (entry == 0 || entry == 2) {
                assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.fl_home_container) instanceof HomeFragment);
            } else if (entry > 2) {
                // Each later entry starts the named activity, and reading it consumes that start.
                assertEquals(screens[entry].getName(), nextStartedActivity().getComponent().getClassName());
            }
        }
    }

    @Test
    public void shareButtonSendsTheShareTextThroughAChooser() {
        HomeActivity home = openHome("India");

        home.findViewById(R.id.action_share).performClick();

        Intent chooser = nextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(home.getString(R.string.st_shareable_body), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void badgeShowsTheDevicesNotificationCountHiddenAtZeroCappedPast99AndNotOnceHomeIsClosed() {
        // The device is made before Home, so the server's count is kept under a known token.
        String token = DeviceUtility.getInstance(RuntimeEnvironment.getApplication()).createNewDevice().getAndroidToken();
        HomeActivity home = openHome("India");
        TextView badge = home.findViewById(R.id.txtCount);

        server.pushNotification(token, "<p>news</p>");
        // The "notification" broadcast makes Home fetch the count again.
        LocalBroadcastManager.getInstance(home).sendBroadcast(new Intent("notification"));
        waitUntil(() -> "1".equals(badge.getText().toString()));
        assertEquals(View.VISIBLE, badge.getVisibility());

        // 1 plus 99 makes 100 notifications, which the badge shows as "99+".
        for (int i = 0; i < 99; i++) {
            server.pushNotification(token, "<p>more news</p>");
        }
        // A pause and resume also fetch the count again, with no broadcast needed.
        getInstrumentation().callActivityOnPause(home);
        getInstrumentation().callActivityOnResume(home);
        waitUntil(() -> "99+".equals(badge.getText().toString()));

        // A token with no notifications gives a count of 0, which hides the badge.
        preferences().saveDeviceToken("a device without notifications");
        LocalBroadcastManager.getInstance(home).sendBroadcast(new Intent("notification"));
        waitUntil(() -> badge.getVisibility() == View.GONE);

        preferences().saveDeviceToken(token);
        // Once Home is destroyed, the broadcast below no longer reaches it, so the badge stays
        // GONE.
        destroy(home);
        LocalBroadcastManager.getInstance(home).sendBroadcast(new Intent("notification"));
        idle(5);
        assertEquals(View.GONE, badge.getVisibility());
    }

    private static void dismissGuide(HomeActivity home, String title) {
        idle();
        // The guide's first child is its text, which starts with the title.
        TextView text = (TextView) shownGuide(home).getChildAt(0);
        assertTrue(text.getText().toString().startsWith(title));
        // Tapping the guide dismisses it, and the next one of the tour follows.
        shownGuide(home).performClick();
    }

    @Test
    public void toolbarGridAndDrawerToursShowOnceAndAreRemembered() {
        HomeActivity home = openHome("India");

        // The toolbar and grid tour runs in this order. The home intro flag is set after the last
        // guide.
        for (String title : new String[]{"Find more", "Countries", "Notifications", "Share app", "Websites"}) {
            dismissGuide(home, title);
        }
        assertTrue(preferences().getBoolean("ts.is.home.intro.done", false));

        home.drawer.openDrawer(GravityCompat.START, false);
        for (String title : new String[]{"Your country", "Add websites", "My Websites"}) {
            dismissGuide(home, title);
        }
        assertTrue(preferences().getBoolean("ts.is.nav.intro.done", false));

        // A new Home remembers both tours, so no guide shows even with the drawer open.
        HomeActivity again = launch(HomeActivity.class);
        idle(5);
        again.drawer.openDrawer(GravityCompat.START, false);
        idle();
        assertNull(shownGuide(again));
    }

    @Test
    public void bannerIsHandedARequestAndAListenerOrHiddenOffline() {
        HomeActivity home = openHome("India");
        AdView banner = home.findViewById(R.id.adv_banner_add);
        assertTrue(banner.getAdListener() != null && banner.getVisibility() == View.VISIBLE);

        ConnectivityManager connectivity = (ConnectivityManager) home.getSystemService(ConnectivityManager.class);
        // A null active network reads as offline. The pause and resume below check again and hide
        // the banner.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        getInstrumentation().callActivityOnPause(home);
        getInstrumentation().callActivityOnResume(home);
        idle();

        assertEquals(View.GONE, banner.getVisibility());
    }
}
