package app.com.topsite.features.contactUs;

import android.widget.EditText;

import app.com.topsite.R;
import app.com.topsite.TopSiteTest;
import app.com.topsite.webService.initWebService.RestApi;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ContactUsTest extends TopSiteTest {

    private static ContactUs fill(String name, String email, String message) {
        // Each call launches a new ContactUs, then fills it in and taps send.
        ContactUs contactUs = launch(ContactUs.class);
        ((EditText) contactUs.findViewById(R.id.edt_name)).setText(name);
        ((EditText) contactUs.findViewById(R.id.edt_email)).setText(email);
        ((EditText) contactUs.findViewById(R.id.edt_message)).setText(message);
        contactUs.findViewById(R.id.btn_send).performClick();
        return contactUs;
    }

    @Test
    public void sendsTheFormAndReportsTheServersAnswer() {
        // The shared server keeps messages across tests, so this test's message is found by the
        // count taken before it.
        int sent = server.contactMessages().size();
        ContactUs contactUs = fill("Ada", "ada@example.com", "Please add more countries");

        waitUntil(contactUs::isFinishing);
        assertEquals("Thank you Ada, we will write to ada@example.com soon.", ShadowToast.getTextOfLatestToast());
        assertEquals("Please add more countries", server.contactMessages().get(sent).get("message").getAsString());
    }

    @Test
    public void anEmptyFieldIsRefusedBeforeSending() {
        int sent = server.contactMessages().size();
        // An email of blanks counts as empty.
        fill("Ada", "  ", "Hello");
        // These rounds give a request time to reach the server, so an unchanged count shows that
        // none was sent.
        idle(3);

        assertEquals("Please fill in every field", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, server.contactMessages().size());
    }

    @Test
    public void serverErrorIsToldAndADeadNetworkShowsTheNetworkDialog() throws IOException {
        String baseUrl = System.getProperty(RestApi.BASE_URL_PROPERTY);
        // Under "gone/" the server answers with an error, which the app tells in the toast awaited
        // below.
        System.setProperty(RestApi.BASE_URL_PROPERTY, baseUrl + "gone/");
        try {
            fill("Ada", "ada@example.com", "Hello");
            waitUntil(() -> "Something went's wrong.Try again later".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // The working url is restored even if the wait fails.
            System.setProperty(RestApi.BASE_URL_PROPERTY, baseUrl);
        }

        withDeadNetwork(() -> {
            ContactUs contactUs = fill("Ada", "ada@example.com", "Hello");
            waitForNetworkErrorDialog();
            // On a dead network the form stays open.
            assertTrue(!contactUs.isFinishing());
        });
    }
}
