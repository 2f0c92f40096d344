package common;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The lock screen's date line: the date and the weekday of today.
 */
public class DateUtils {

    /** For example "5月20日". */
    public static String getDateText() {
        return new SimpleDateFormat("M月d日", Locale.CHINA).format(new Date());
    }

    /** For example "星期三". */
    public static String getDayText() {
        return new SimpleDateFormat("EEEE", Locale.CHINA).format(new Date());
    }
}
