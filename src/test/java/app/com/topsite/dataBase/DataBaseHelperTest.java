package app.com.topsite.dataBase;

import app.com.topsite.TopSiteTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import static org.junit.Assert.assertEquals;

public class DataBaseHelperTest extends TopSiteTest {

    @Test
    public void anUpgradeDropsTheTablesAndMakesThemAnew() {
        keep(302, "Amazon", "https://www.amazon.com");
        DataBaseHelper helper = new DataBaseHelper(RuntimeEnvironment.getApplication());

        // onUpgrade is called directly on the live database. The rows kept before are gone, and
        // the same id can then be kept again.
        helper.onUpgrade(helper.getWritableDatabase(), 1, 2);

        assertEquals(0, helper.getSelectedSitesCount());
        keep(302, "Amazon", "https://www.amazon.com");
        assertEquals(Collections.singletonList("Amazon"), keptTitles());
    }
}
