package app.com.topsite.TopSiteUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.ParseException;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class TsTimeUtilsTest {

    private static String timeAgo(long secondsAgo) throws ParseException {
        // The value handed over is in seconds: the current time in milliseconds divided by 1000,
        // less the age.
        return TsTimeUtils.getNotiTimeAgo(TsTimeUtils.getDateFromMilli(System.currentTimeMillis() / 1000 - secondsAgo));
    }

    @Test
    public void notificationTimeIsToldInSecondsMinutesHoursDaysThenMonths() throws ParseException {
        // Months are measured with the current month's length. For a 30-day month, "2 M" is 2 × 30
        // × 86400 + 10 = 5184010 s.
        int daysInMonth = Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH);

        // The extra 10 s below puts each age just past its unit's threshold.
        assertEquals("a while ago", timeAgo(30));
        assertEquals("5 m", timeAgo(5 * 60 + 10));
        assertEquals("3 h", timeAgo(3 * 3600 + 10));
        assertEquals("2 d", timeAgo(2 * 86400 + 10));
        assertEquals("2 M", timeAgo(2L * daysInMonth * 86400 + 10));
    }
}
