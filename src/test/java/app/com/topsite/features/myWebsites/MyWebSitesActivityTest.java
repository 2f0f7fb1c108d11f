/*
 * Tests the kept-sites screen: three stored sites are listed, a tapped one opens, long press and
 * tap select sites that the remove action deletes from storage and from the list, and removing the
 * last one shows the no-data view.
 */
package app.com.topsite.features.myWebsites;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.com.topsite.R;
import app.com.topsite.TopSiteTest;

import com.google.android.gms.ads.AdView;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class MyWebSitesActivityTest extends TopSiteTest {

    @Test
    public void listsTheKeptSitesRemovesTheSelectedOnesAndOpensATappedOne() {
        keep(102, "YouTube", "https://www.youtube.com");
        keep(103, "Flipkart", "https://www.flipkart.com");
        keep(302, "Amazon", "https://www.amazon.com");
        MyWebSitesActivity activity = launch(MyWebSitesActivity.class);
        RecyclerView list = activity.findViewById(R.id.rec_website_list);
        idle();
        assertNotNull(((AdView) activity.findViewById(R.id.adv_banner_add)).getAdListener());
        // The list order is not assumed: Amazon's index is found, and the rows pressed below are
        // picked to avoid it, e.g. with Amazon at 0 rows 1 and 2 are selected, at 2 rows 0 and 1,
        // at 1 rows 0 and 2.
        int amazon = shownTexts(list, R.id.txt_site_name).indexOf("Amazon");

        list.getChildAt(amazon).performClick();
        assertEquals("https://www.amazon.com", openedUrlAfterChromeDialog());

        list.getChildAt(amazon == 0 ? 1 : 0).performLongClick();
        idle();
        assertTrue(preferences().getBoolean("ts.is.remove.site.intro.done", false));
        shownGuide(activity).performClick();
        list.getChildAt(amazon == 2 ? 1 : 2).performClick();
        idle();
        assertEquals("2 sites selected", actionModeBar(activity).getTitle().toString());

        actionModeItem(activity, R.id.action_remove_website).performClick();
        idle();

        assertEquals(Collections.singletonList("Amazon"), keptTitles());
        assertEquals(Collections.singletonList("Amazon"), shownTexts(list, R.id.txt_site_name));
        assertEquals(View.GONE, activity.findViewById(R.id.lin_no_data).getVisibility());

        // The guide was stored as seen, so a second selection shows none; removing the last site
        // empties storage and shows the placeholder.
        list.getChildAt(0).performLongClick();
        idle();
        assertNull(shownGuide(activity));
        actionModeItem(activity, R.id.action_remove_website).performClick();
        idle();
        assertEquals(Arrays.asList(), keptTitles());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lin_no_data).getVisibility());
    }
}
