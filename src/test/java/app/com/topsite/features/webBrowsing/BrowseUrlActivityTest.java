/*
 * Tests the in-app browser: launched with a website object it loads the URL and shows the title,
 * its buttons drive the WebView's back, forward and reload, the menu shares the current URL, pause
 * and resume reach the WebView, and the bookmark keeps the site once. Without a website it shows a
 * toast and finishes.
 */
package app.com.topsite.features.webBrowsing;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.PopupMenu;
import android.widget.TextView;

import app.com.topsite.R;
import app.com.topsite.TopSiteTest;
import app.com.topsite.models.getWebsiteResultApiModel.GetWebsiteDatum;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.Collections;

import static androidx.test.platform.app.InstrumentationRegistry.getInstrumentation;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BrowseUrlActivityTest extends TopSiteTest {

    /**
     * Builds an Amazon entry and passes it as the extra under ts.browser.able.website.url; every
     * call launches a new activity for the same site.
     */
    private static BrowseUrlActivity browse() {
        GetWebsiteDatum amazon = new GetWebsiteDatum();
        amazon.setSiteId(302);
        amazon.setCountryId(3);
        amazon.setSiteTitle("Amazon");
        amazon.setSiteUrl("https://www.amazon.com");
        amazon.setSiteStatus(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowseUrlActivity.class)
                .putExtra("ts.browser.able.website.url", amazon);
        return launch(BrowseUrlActivity.class, intent);
    }

    @Test
    public void loadsTheWebsiteWithItsTitleAndGoesBackForwardRefreshesAndShares() {
        BrowseUrlActivity activity = browse();
        WebView webView = activity.findViewById(R.id.web_view);
        ShadowWebView shadowWebView = shadowOf(webView);

        assertEquals("https://www.amazon.com", shadowWebView.getLastLoadedUrl());
        assertEquals("Amazon", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());

        // Two history entries give the WebView somewhere to go back and forward to; each button is
        // clicked once, so each call count ends at 1.
        shadowWebView.pushEntryToHistory("https://www.amazon.com");
        shadowWebView.pushEntryToHistory("https://www.amazon.com/deals");
        for (int button : new int[]{R.id.img_goBack, R.id.img_goForword, R.id.img_refresh}) {
            activity.findViewById(button).performClick();
            idle();
        }
        assertEquals(1, shadowWebView.getGoBackInvocations());
        assertEquals(1, shadowWebView.getGoForwardInvocations());
        assertEquals(1, shadowWebView.getReloadInvocations());

        activity.findViewById(R.id.img_menu).performClick();
        idle();
        // The share item is fired through the popup's click listener, and the started activity is
        // a chooser whose wrapped intent carries the WebView's URL as EXTRA_TEXT.
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.menu_share));
        Intent chooser = nextStartedActivity();
        assertEquals(webView.getUrl(), chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));

        // Pausing and resuming the activity must pause and resume the WebView too.
        getInstrumentation().callActivityOnPause(activity);
        getInstrumentation().callActivityOnResume(activity);
        assertTrue(shadowWebView.wasOnPauseCalled() && shadowWebView.wasOnResumeCalled());
    }

    @Test
    public void bookmarkKeepsTheSiteOnceAndTheGuideShowsOnce() {
        BrowseUrlActivity activity = browse();
        // The first launch shows the guide and stores its flag.
        assertNotNull(shownGuide(activity));
        assertTrue(preferences().getBoolean("ts.is.webpage.intro.done", false));

        activity.findViewById(R.id.img_bookmark).performClick();
        idle();
        assertEquals(Collections.singletonList("Amazon"), keptTitles());
        assertEquals("Selected websites stored successfully", ShadowToast.getTextOfLatestToast());

        // A second bookmark of the same site gives the already-bookmarked toast.
        activity.findViewById(R.id.img_bookmark).performClick();
        idle();
        assertEquals("You have already bookmarked this site", ShadowToast.getTextOfLatestToast());

        // A new activity shows no guide and still knows the site is kept, so the kept state comes
        // from storage, not from the first activity.
        BrowseUrlActivity again = browse();
        assertNull(shownGuide(again));
        again.findViewById(R.id.img_bookmark).performClick();
        idle();
        assertEquals("You have already bookmarked this site", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutAWebsiteItSaysSoAndCloses() {
        // Launched with no website extra, the activity toasts and finishes.
        BrowseUrlActivity activity = launch(BrowseUrlActivity.class);

        assertEquals("Unable to get website url to load", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
