package app.com.topsite.features.countrySelection;

import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import app.com.topsite.R;
import app.com.topsite.TopSiteTest;
import app.com.topsite.features.dashboard.activities.HomeActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SelectCountryActivityTest extends TopSiteTest {

    @Test
    public void listsTheServersCountriesAndThePickedOneIsSavedAndShownByHome() {
        SelectCountryActivity activity = launch(SelectCountryActivity.class);
        ListView countries = activity.findViewById(R.id.lst_country);
        waitUntil(() -> countries.getAdapter() != null);
        List<Object> names = new ArrayList<>();
        for (int i = 0; i < countries.getAdapter().getCount(); i++) {
            names.add(countries.getAdapter().getItem(i));
        }
        // The countries keep the server's order. Antarctica's sites come back empty, as
        // HomeActivityTest shows.
        assertEquals(Arrays.asList("India", "Nigeria", "United States", "Antarctica"), names);

        // Position 2 is United States.
        shadowOf(countries).performItemClick(2);

        assertTrue(activity.isFinishing());
        assertEquals("United States", preferences().getString("ts.selected.country.name"));
        HomeActivity home = launch(HomeActivity.class, nextStartedActivity());
        RecyclerView grid = home.findViewById(R.id.rec_website_list);
        // United States has 4 sites, so the wait ends once all 4 are laid out.
        waitUntil(() -> grid.getChildCount() == 4);
        assertEquals("United States", home.spvCountry.getSelectedItem());
        assertEquals(Arrays.asList("Google", "Amazon", "Reddit", "CNN"), shownTexts(grid, R.id.txt_site_name));
    }
}
