/*
 * Robolectric tests that drive the home screen's website grid for the country "India": title
 * search, long-press multi-selection with its action bar and storing, the limit on kept plus
 * selected sites, opening a tapped site, and the web search dialog behind the floating button.
 * openGrid must run first in each test, because it fills the home and grid fields that the later
 * steps read. Taps and query changes are followed by idle() before asserting, and server-backed
 * results are awaited with waitUntil.
 */
package app.com.topsite.features.dashboard.fragments.HomeFragment;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.support.customtabs.CustomTabsIntent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;

import app.com.topsite.R;
import app.com.topsite.TopSiteTest;
import app.com.topsite.features.dashboard.activities.HomeActivity;

import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeFragmentTest extends TopSiteTest {

    private HomeActivity home;
    private RecyclerView grid;

    /**
     * Opens HomeActivity for the given country, stores it and its grid in the fields, and returns
     * the HomeFragment hosted in fl_home_container.
     */
    private HomeFragment openGrid(String country) {
        home = openHome(country);
        grid = home.findViewById(R.id.rec_website_list);
        return (HomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.fl_home_container);
    }

    @Test
    public void searchViewFiltersTheGridByTitleAndAnEmptyQueryBringsItAllBack() {
        openGrid("India");
        SearchView searchView = (SearchView) home.toolbar.getMenu().findItem(R.id.action_search).getActionView();

        // Upper-case "TUBE" leaves only "YouTube", so the filter matches part of a title
        // regardless of case.
        searchView.setQuery("TUBE", false);
        idle();
        assertEquals(Collections.singletonList("YouTube"), shownTexts(grid, R.id.txt_site_name));

        // A query that matches no title shows the lin_no_data placeholder.
        searchView.setQuery("nothing like it", false);
        idle();
        assertEquals(View.VISIBLE, home.findViewById(R.id.lin_no_data).getVisibility());

        // Clearing the query brings back all five India sites and hides the placeholder again.
        searchView.setQuery("", false);
        idle();
        assertEquals(5, shownTexts(grid, R.id.txt_site_name).size());
        assertEquals(View.GONE, home.findViewById(R.id.lin_no_data).getVisibility());
    }

    @Test
    public void longPressSelectsTapsToggleAndTheAddActionKeepsTheSelectedSites() {
        // With the home intro already marked done, the guide seen after the long press is the
        // selection one, and the long press itself stores its flag.
        preferences().saveBoolean("ts.is.home.intro.done", true);
        openGrid("India");

        grid.getChildAt(0).performLongClick();
        idle();
        assertTrue(preferences().getBoolean("ts.is.site.selection.done", false));
        assertNotNull(shownGuide(home));
        shownGuide(home).performClick();
        // The long press selected row 0; tapping rows 1 and 2 adds them for three, and tapping row
        // 2 again removes it, leaving two.
        grid.getChildAt(1).performClick();
        grid.getChildAt(2).performClick();
        idle();
        assertEquals("3 sites selected", actionModeBar(home).getTitle().toString());
        grid.getChildAt(2).performClick();
        idle();
        assertEquals("2 sites selected", actionModeBar(home).getTitle().toString());

        // Adding stores rows 0 and 1 in grid order, closes the action bar and confirms with a
        // toast.
        actionModeItem(home, R.id.action_add_website).performClick();
        idle();

        assertEquals(Arrays.asList("Google India", "YouTube"), keptTitles());
        assertEquals(View.GONE, actionModeBar(home).getVisibility());
        assertEquals("Selected websites stored successfully", ShadowToast.getTextOfLatestToast());

        // A new long press starts a fresh count of one, and the selection guide does not come back
        // because its flag is already stored.
        grid.getChildAt(3).performLongClick();
        idle();
        assertEquals("1 sites selected", actionModeBar(home).getTitle().toString());
        assertNull(shownGuide(home));
    }

    @Test
    public void selectingPastTwelveSitesInAllShowsTheSelectionLimitDialogAlsoAfterAnAdd() {
        // Nine kept sites plus up to three selected reach the limit of twelve: after the long
        // press and the taps on rows 1 and 2 the count is 3, and the tap on row 3 would make 13,
        // so it opens the limit dialog and the count stays at 3.
        for (int siteId = 1; siteId <= 9; siteId++) {
            keep(siteId, "Kept " + siteId, "https://kept" + siteId + ".example");
        }
        openGrid("India");

        grid.getChildAt(0).performLongClick();
        idle();
        grid.getChildAt(1).performClick();
        grid.getChildAt(2).performClick();
        grid.getChildAt(3).performClick();
        idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.st_dialog_message_selection_error),
                ((MaterialDialog) dialog).getContentView().getText().toString());
        assertTrue(dialog.isShowing());
        assertEquals("3 sites selected", actionModeBar(home).getTitle().toString());
        dialog.dismiss();

        // Storing the three selected sites brings the kept total to exactly 12; a later long press
        // would make a 13th, so the dialog shows even at the start of a new selection.
        actionModeItem(home, R.id.action_add_website).performClick();
        idle();
        assertEquals(12, keptTitles().size());

        grid.getChildAt(3).performLongClick();
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void tapOpensTheSiteInAChromeCustomTabOrElseOffersAnotherBrowser() {
        HomeFragment fragment = openGrid("India");

        // No Chrome package is installed yet, so this tap goes through the dialog that offers
        // another browser.
        grid.getChildAt(1).performClick();
        assertEquals("https://www.youtube.com", openedUrlAfterChromeDialog());

        // Once a package named com.android.chrome exists, a tap starts the custom tab intent
        // directly, bound to that package, with the URL as its data and "Save this website" as the
        // second menu item.
        PackageInfo chrome = new PackageInfo();
        chrome.packageName = "com.android.chrome";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(chrome);
        grid.getChildAt(0).performClick();
        Intent customTab = nextStartedActivity();
        assertEquals("com.android.chrome", customTab.getPackage());
        assertEquals("https://www.google.co.in", customTab.getDataString());
        ArrayList<Bundle> menuItems = customTab.getParcelableArrayListExtra(CustomTabsIntent.EXTRA_MENU_ITEMS);
        assertEquals("Save this website", menuItems.get(1).getString(CustomTabsIntent.KEY_MENU_ITEM_TITLE));

        // A string that is not a URL ends with this toast, leading space included.
        fragment.openWebPage(home, "not a link");
        assertEquals(" This is not a valid link", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void webSearchDialogListsTheResultsOfTheLatestQueryAndOpensThePickedOne() throws InterruptedException {
        openGrid("India");
        home.findViewById(R.id.fab).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog uses the framework SearchView, not the support one from the toolbar.
        android.widget.SearchView query = dialog.findViewById(R.id.search_view);
        RecyclerView results = dialog.findViewById(R.id.search_list);

        query.setQuery("shopping", false);
        // Results come from the server, so the test waits for three rows; the third row opens
        // Amazon.
        waitUntil(() -> results.getChildCount() == 3);
        assertEquals("Online shopping for mobiles, fashion and electronics.",
                shownTexts(results, R.id.txt_search_data).get(0));

        results.getChildAt(2).performClick();
        assertEquals("https://www.amazon.com", openedUrlAfterChromeDialog());

        // A query with no results shows the dialog's own no-data view.
        query.setQuery("no such site", false);
        waitUntil(() -> dialog.findViewById(R.id.lin_no_data).getVisibility() == View.VISIBLE);

        synchronized (server) { // the answer reaches the dialog only after the box is cleared
            query.setQuery("shopping", false);
            idle();
        }
        // Polls up to 500 times at 10 ms, about five seconds, until the main looper has queued
        // work, so the answer to "shopping" is pending but has not run; the box is then cleared
        // before idling, and the empty list shows that this late answer does not refill it.
        for (int i = 0; i < 500 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            Thread.sleep(10);
        }
        query.setQuery("", false);
        idle();
        assertEquals(0, results.getChildCount());
    }
}
