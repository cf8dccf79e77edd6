/*
 * Formats an epoch-millisecond time as year-month-day in the default locale and time zone.
 */
package unnamed;

import java.text.SimpleDateFormat;

public class DateFormatHelper {

    public static String formatDate(long date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }
}
