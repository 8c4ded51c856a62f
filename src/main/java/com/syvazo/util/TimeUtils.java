package com.syvazo.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Pattern;

/**
 * Time texts and conversions of the event lists, the SOS timer and the camera records.
 */
public class TimeUtils {

    private static final Pattern EMAIL = Pattern.compile(
            "^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

    /**
     * How long ago a time in milliseconds was: "before 8 min", "before 3 hour", "before 2 day";
     * under a minute gives "before 1 min", a week or more the local date and time.
     */
    public static String getTimeText(long time) {
        long diff = System.currentTimeMillis() - time;
        long minutes = Math.max(1, diff / 60000L);
        if (minutes < 60) {
            return "before " + minutes + " min";
        }
        long hours = minutes / 60;
        if (hours < 24) {
            return "before " + hours + " hour";
        }
        long days = hours / 24;
        if (days < 7) {
            return "before " + days + " day";
        }
        return getLocalTimeText(time);
    }

    /** A time in milliseconds as local "yyyy-MM-dd HH:mm:ss". */
    public static String getLocalTimeText(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(time));
    }

    /**
     * The UTC epoch milliseconds of a server time. The server sends its times as UTC epoch
     * milliseconds (the SOS time arrives in nanoseconds and is divided down before it is stored),
     * the same base as System.currentTimeMillis(), so a timer can count from the value as it is.
     */
    public static long getUTCTime(long time) {
        return time;
    }

    /** Parses text with the given pattern in the local zone, giving milliseconds. */
    public static long stringToLong(String text, String pattern) throws ParseException {
        return new SimpleDateFormat(pattern, Locale.US).parse(text).getTime();
    }

    /** The phone's current offset from GMT in whole hours, e.g. 8 for Beijing. */
    public static int getCurrentTimeZone() {
        TimeZone tz = TimeZone.getDefault();
        return tz.getOffset(System.currentTimeMillis()) / 3600000;
    }

    /** True for an e-mail address of the form name@domain.tld. */
    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text.trim()).matches();
    }
}
