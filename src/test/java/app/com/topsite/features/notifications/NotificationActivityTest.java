/*
 * Tests the notification list against the test server: notifications pushed for the device's token
 * are listed newest first as plain text, a link in the detail dialog opens, delete asks before
 * removing on the server, pull to refresh reloads, a server error shows as a toast and a dead
 * network brings up the network dialog. The @Before step registers a device and keeps its token so
 * that pushes reach this device.
 */
package app.com.topsite.features.notifications;

import android.app.Dialog;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import app.com.topsite.R;
import app.com.topsite.TopSiteTest;
import app.com.topsite.TopSiteUtils.DeviceUtility;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class NotificationActivityTest extends TopSiteTest {

    private String token;
    private NotificationActivity activity;
    private RecyclerView list;

    @Before
    public void registerDevice() {
        token = DeviceUtility.getInstance(RuntimeEnvironment.getApplication()).createNewDevice().getAndroidToken();
    }

    private void open() {
        activity = launch(NotificationActivity.class);
        list = activity.findViewById(R.id.rec_noti_list);
    }

    @Test
    public void listsTheDevicesNotificationsAndTheirLinksOpenFromTheDetail() {
        server.pushNotification(token, "<p>Read more at https://www.wikipedia.org</p>");
        server.pushNotification(token, "<p>Second <b>news</b></p>");
        open();
        // Loading is asynchronous, so the test waits for both rows; the HTML tags are gone from
        // the shown text, and trim drops the whitespace around it.
        waitUntil(() -> list.getChildCount() == 2);

        assertEquals(Arrays.asList("Second news", "Read more at https://www.wikipedia.org"),
                Arrays.asList(shownTexts(list, R.id.txt_noti_data).get(0).trim(), shownTexts(list, R.id.txt_noti_data).get(1).trim()));
        assertEquals("a while ago", shownTexts(list, R.id.txt_time).get(0));
        assertNotNull(((AdView) activity.findViewById(R.id.adv_banner_add)).getAdListener());

        list.getChildAt(1).performClick();
        Dialog detail = ShadowDialog.getLatestDialog();
        TextView text = detail.findViewById(R.id.txt_noti_data);
        // The detail text carries the link as a URLSpan; calling its onClick acts like a tap on
        // it.
        URLSpan[] links = ((Spannable) text.getText()).getSpans(0, text.length(), URLSpan.class);
        links[0].onClick(text);

        assertEquals("https://www.wikipedia.org", openedUrlAfterChromeDialog());
    }

    @Test
    public void deleteAsksForConfirmationThenRemovesItOnTheServerAndFromTheList() {
        server.pushNotification(token, "<p>Old news</p>");
        open();
        waitUntil(() -> list.getChildCount() == 1);

        list.getChildAt(0).findViewById(R.id.img_delete_noti).performClick();
        MaterialDialog confirmation = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("Delete notification!", confirmation.getTitleView().getText().toString());
        confirmation.getActionButton(DialogAction.POSITIVE).performClick();

        // Waits for the adapter to be empty, then checks that the server no longer holds the
        // notification.
        waitUntil(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(0, server.notificationCount(token));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lin_no_data).getVisibility());
    }

    @Test
    public void emptyListShowsNoDataAndPullToRefreshReloads() throws Exception {
        open();
        waitUntil(() -> activity.findViewById(R.id.lin_no_data).getVisibility() == View.VISIBLE);

        server.pushNotification(token, "<p>Fresh news</p>");
        // SwipeRefreshLayout exposes no getter for its listener, so the private mListener field is
        // read to run the same refresh a pull would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.findViewById(R.id.swiperefresh))).onRefresh();

        waitUntil(() -> list.getChildCount() == 1);
        assertEquals(View.GONE, activity.findViewById(R.id.lin_no_data).getVisibility());
    }

    @Test
    public void serverErrorIsToldAndADeadNetworkShowsTheNetworkDialog() throws IOException {
        // An empty stored token makes the server reply with the device_token error, which is shown
        // as a toast with the placeholder visible.
        preferences().saveDeviceToken("");
        open();
        waitUntil(() -> "device_token is required".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lin_no_data).getVisibility());

        // The second launch runs with the network down and must show the network error dialog.
        withDeadNetwork(() -> {
            open();
            waitForNetworkErrorDialog();
        });
    }
}
