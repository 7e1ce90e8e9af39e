/*
 * Parses and formats dates with a new SimpleDateFormat in the China locale on each call, using the
 * date-time pattern when no format is given. Parse failures come back as null and conversion
 * failures as an empty string.
 */
package app.util;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    public static String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static  String DATE_PATTERN = "yyyy-MM-dd";

    public static String formatDateAsSlashes(String date) {
        // Input must match yyyy-MM-dd; anything else returns an empty string.
        return convertDateFormat(date, "yyyy-MM-dd", "yyyy/MM/dd");
    }

    public static String convertDateFormat(String sourceDate, String sourceFormat, String targetFormat) {
        String out = "";
        Date date = null;
        try {
            // parseDate returns null on failure, so date.getTime() throws and the catch turns that
            // into an empty string.
            date = parseDate(sourceDate, sourceFormat);
            out = formatMillis(date.getTime(), targetFormat);
        } catch (Exception e) {
            out = "";
        }
        return out;
    }

    public static String formatDate(Date date, String format) {
        try {
            return newFormatter(format).format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String formatMillis(long millis, String format) {
        if (TextUtils.isEmpty(format)) {
            format = "yyyy-MM-dd HH:mm:ss";
        }
        return newFormatter(format).format(new Date(millis));
    }

    private static SimpleDateFormat newFormatter(String format) {
        // Building a fresh formatter per call means no SimpleDateFormat instance is shared between
        // callers.
        return new SimpleDateFormat(format, Locale.CHINA);
    }

    public static Calendar parseCalendar(String dateStr, String format) {
        Date date = parseDate(dateStr, format);
        if (date == null) {
            return null;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c;
    }

    public static Date parseDate(String dateStr, String format) {
        // Null or empty input returns null without attempting a parse.
        if (dateStr == null || dateStr.length() == 0) {
            return null;
        }
        Date date = null;
        if (format == null || format.length() == 0) {
            format = "yyyy-MM-dd HH:mm:ss";
        }
        try {
            // DateFormat.parse(String) stops once the pattern is matched, so trailing text after a
            // valid date is ignored, and lenient parsing rolls out-of-range fields over.
            date = newFormatter(format).parse(dateStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }
}
