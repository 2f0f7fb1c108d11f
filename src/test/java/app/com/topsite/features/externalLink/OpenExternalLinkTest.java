/*
 * Tests that OpenExternalLink is the activity resolved for an https VIEW intent, that a web link
 * is logged to analytics, handed on to the Chrome dialog and the screen finished, and that other
 * data only finishes the screen.
 */
package app.com.topsite.features.externalLink;

import android.content.Intent;
import android.net.Uri;

import app.com.topsite.TopSiteTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class OpenExternalLinkTest extends TopSiteTest {

    /**
     * True when a log under the FirebaseAnalytics tag begins with the topsite_external_link event,
     * which is how the test sees the analytics call.
     */
    private static boolean analyticsLogged() {
        return ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
                .anyMatch(log -> log.msg.startsWith("logEvent: topsite_external_link"));
    }

    @Test
    public void webLinkIsOpenedLoggedAndTheScreenFinishes() {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.reddit.com/r/android"));
        assertEquals(OpenExternalLink.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0).activityInfo.name);

        OpenExternalLink activity = launch(OpenExternalLink.class, view);

        assertTrue(activity.isFinishing());
        assertTrue(analyticsLogged());
        assertEquals("https://www.reddit.com/r/android", openedUrlAfterChromeDialog());
    }

    @Test
    public void otherDataJustFinishes() {
        // A mailto link opens no dialog and logs nothing.
        OpenExternalLink activity = launch(OpenExternalLink.class, new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:team@topsite.app")));

        assertTrue(activity.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(!analyticsLogged());
    }
}
