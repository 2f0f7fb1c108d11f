package app.com.topsite.broadcast;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.customtabs.CustomTabsIntent;
import android.support.v7.widget.RecyclerView;

import app.com.topsite.R;
import app.com.topsite.TopSiteTest;
import app.com.topsite.features.dashboard.activities.HomeActivity;
import app.com.topsite.features.myWebsites.MyWebSitesActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class BroadcastReceiversTest extends TopSiteTest {

    @Before
    public void installChrome() {
        // With Chrome's package installed, a link opens in a custom tab rather than the "Chrome
        // error!" dialog.
        PackageInfo chrome = new PackageInfo();
        chrome.packageName = "com.android.chrome";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(chrome);
    }

    /* taps the custom tab's menu item as Chrome does: its pending intent, filled in with the page's url */
    private static void tapCustomTabMenuItem(int item, String pageUrl) throws PendingIntent.CanceledException {
        // This consumes the custom tab's intent. Item 0 is the share entry and item 1 the save or
        // remove entry.
        ArrayList<Bundle> menuItems = nextStartedActivity().getParcelableArrayListExtra(CustomTabsIntent.EXTRA_MENU_ITEMS);
        PendingIntent pendingIntent = menuItems.get(item).getParcelable(CustomTabsIntent.KEY_PENDING_INTENT);
        // The fill-in intent carries the page url as its data, the way Chrome fills in the pending
        // intent.
        pendingIntent.send(RuntimeEnvironment.getApplication(), 0, new Intent().setData(Uri.parse(pageUrl)));
        idle();
    }

    @Test
    public void saveThisWebsiteKeepsTheHomeSiteOfThePageOnceAndNotPastTwelve() throws Exception {
        HomeActivity home = openHome("India");
        RecyclerView grid = home.findViewById(R.id.rec_website_list);

        // Child 1 of India's grid is YouTube, and child 2 below is Flipkart.
        grid.getChildAt(1).performClick();
        tapCustomTabMenuItem(1, "https://www.youtube.com/watch?v=1");
        assertEquals(Collections.singletonList("YouTube"), keptTitles());
        assertEquals("Selected websites stored successfully", ShadowToast.getTextOfLatestToast());

        grid.getChildAt(1).performClick();
        // Another page of the same site still counts as the kept site, so it is refused as already
        // present.
        tapCustomTabMenuItem(1, "https://www.youtube.com/feed");
        assertEquals("YouTube is already present in you database.", ShadowToast.getTextOfLatestToast());

        // The 11 sites kept here plus YouTube make 12, so the next save is refused.
        for (int siteId = 1; siteId <= 11; siteId++) {
            keep(siteId, "Kept " + siteId, "https://kept" + siteId + ".example");
        }
        grid.getChildAt(2).performClick();
        tapCustomTabMenuItem(1, "https://www.flipkart.com/deals");
        assertEquals(home.getString(R.string.st_dialog_message_selection_error), ShadowToast.getTextOfLatestToast());
        // The refused save leaves the count at 12.
        assertEquals(12, keptTitles().size());
    }

    @Test
    public void removeThisWebsiteDropsTheKeptSiteOfThePage() throws Exception {
        keep(103, "Flipkart", "https://www.flipkart.com");
        keep(302, "Amazon", "https://www.amazon.com");
        MyWebSitesActivity activity = launch(MyWebSitesActivity.class);
        RecyclerView list = activity.findViewById(R.id.rec_website_list);
        idle();

        list.getChildAt(0).performClick();
        // Removal goes by the page's site: a page under amazon.com drops Amazon and keeps
        // Flipkart.
        tapCustomTabMenuItem(1, "https://www.amazon.com/gp/cart");

        assertEquals(Collections.singletonList("Flipkart"), keptTitles());
        assertEquals("Website data removed successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareLinkSharesThePageUrlThroughAChooser() throws Exception {
        keep(302, "Amazon", "https://www.amazon.com");
        RecyclerView list = launch(MyWebSitesActivity.class).findViewById(R.id.rec_website_list);
        idle();

        list.getChildAt(0).performClick();
        tapCustomTabMenuItem(0, "https://www.amazon.com/gp/cart");

        Intent chooser = nextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps an ACTION_SEND whose text is the page's own url, not the site's home
        // url.
        assertEquals(Arrays.asList(Intent.ACTION_SEND, "https://www.amazon.com/gp/cart"), Arrays.asList(
                chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getAction(),
                chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT)));
    }
}
