package app.com.topsite.features;

import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import app.com.topsite.R;
import app.com.topsite.TopSiteTest;
import app.com.topsite.features.aboutUs.AboutUsActivity;
import app.com.topsite.features.baseActivity.RootActivity;
import app.com.topsite.features.privacyPoilicy.PrivacyPolicy;
import app.com.topsite.searchable.GoogleSearchActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ScreensTest extends TopSiteTest {

    private static void backArrowCloses(RootActivity activity, String title) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals(title, toolbar.getTitle().toString());
        // The toolbar's navigation button is the first ImageButton found in it.
        findView(toolbar, android.widget.ImageButton.class).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void privacyPolicyShowsThePageThatShipsWithTheApp() throws Exception {
        PrivacyPolicy privacyPolicy = launch(PrivacyPolicy.class);

        assertEquals("file:///android_asset/privacy_policy.html",
                shadowOf((WebView) privacyPolicy.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertNotNull(privacyPolicy.getAssets().open("privacy_policy.html"));
        backArrowCloses(privacyPolicy, "Privacy policy");
    }

    @Test
    public void aboutUsShowsItsText() {
        AboutUsActivity aboutUs = launch(AboutUsActivity.class);

        // This relies on the layout's order: the root is the content's first child, and the text
        // is that root's second child.
        ViewGroup screen = (ViewGroup) ((ViewGroup) aboutUs.findViewById(android.R.id.content)).getChildAt(0);
        TextView text = (TextView) screen.getChildAt(1);
        assertEquals(aboutUs.getString(R.string.st_about_us_text), text.getText().toString());
        backArrowCloses(aboutUs, "About us");
    }

    @Test
    public void googleSearchActivityShowsItsLayout() {
        // This only checks that the activity launches and has content.
        assertNotNull(launch(GoogleSearchActivity.class).findViewById(android.R.id.content));
    }
}
