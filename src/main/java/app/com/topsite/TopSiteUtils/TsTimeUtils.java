/*
 * Converts and formats notification timestamps, all with the pattern "dd/MM/yyyy HH:mm:ss aa".
 * Epoch seconds become a local date string, a UTC string can be shifted to the device zone, and a
 * date string becomes a short elapsed label such as "5 m" or "3 h". NotificationListAdapter feeds
 * getDateFromMilli's output straight into getNotiTimeAgo, so both must keep the same pattern and
 * the default time zone.
 */
package app.com.topsite.TopSiteUtils;

import android.text.format.DateUtils;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class TsTimeUtils {


    /**
     * Parses with a UTC formatter and formats the same instant with a default-zone formatter. For
     * example, "01/02/2020 10:00:00 AM" read as UTC becomes "01/02/2020 15:30:00 PM" on a device
     * at UTC+05:30, because HH is the 24-hour field. Text that does not fit the pattern throws
     * ParseException.
     */
    public static String TimzeZoneUTCToLocale(String date) throws ParseException {

        SimpleDateFormat sourceFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss aa", Locale.ENGLISH);
        SimpleDateFormat destFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss aa", Locale.ENGLISH);

        sourceFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date parsed = sourceFormat.parse(date); // input is read as UTC

        destFormat.setTimeZone(TimeZone.getDefault());
        String result = destFormat.format(parsed);

        Log.e("Date", "TimzeZoneUTCToLocale: " + result);

        return result;
    }

    public static String getDateFromMilli(long milliseconds) {

        // Uses the default locale and time zone, matching the formatter in getNotiTimeAgo that
        // parses this output.
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss aa");

        Log.e("TimeUtils", "getDateFromMilli: base milisec" + milliseconds);

        Calendar calendar = new GregorianCalendar();
        // the value is given in seconds
        calendar.setTimeInMillis(milliseconds * 1000);
        Log.e("Date", "getDateFromMilli: " + formatter.format(calendar.getTime()));

        return formatter.format(calendar.getTime());

    }

    /**
     * The elapsed time is now minus the parsed date in milliseconds, truncated into each unit, and
     * the first bucket that fits wins. Under 60 s gives "a while ago", under 60 min gives "N m",
     * under 24 h gives "N h", under the current month's day count gives "N d", and otherwise the
     * result is days divided by that count plus " M". For example, 70 days in a 31-day month gives
     * 70/31 = 2, so "2 M". A future date makes diff negative, which lands in the first branch.
     */
    public static String getNotiTimeAgo(String notiDate) throws ParseException {

        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss aa");
        Date notiDateTo = formatter.parse(notiDate);


        Date currentDate = new Date();
        long diff = currentDate.getTime() - notiDateTo.getTime();

        long seconds = TimeUnit.MILLISECONDS.toSeconds(diff);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(diff);
        long hours = TimeUnit.MILLISECONDS.toHours(diff);
        long days = TimeUnit.MILLISECONDS.toDays(diff);

        String time = "";


        Log.e("Date", "getHoursAgo: new" + DateUtils.getRelativeTimeSpanString(notiDateTo.getSeconds() * 1000L, currentDate.getSeconds() * 1000L, DateUtils.MINUTE_IN_MILLIS));


        // Number of days in the current calendar month (28 to 31), used both as the day/month
        // threshold and as the month divisor.
        int maxDays = Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH);
        if (seconds < 60) {
            time = "a while ago";
            System.out.println(seconds + " s");
        } else if (minutes < 60) {
            time = minutes + " m";
            System.out.println(minutes + " m");
        } else if (hours < 24) {
            time = hours + " h";
            System.out.println(hours + " h");
        } else if (days < maxDays) {
            time = days + " d";
            System.out.println(days + " d");
        } else {
            time = days/maxDays+ " M";
            System.out.println(days + " d");
        }
        return time;

    }


}
