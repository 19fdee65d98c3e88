package easylib.e;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Stand-in for the maker's own library (easylib): time. a() is now as UTC wall-clock
 * milliseconds; a(long) turns such a value back into the local instant, so a Calendar shows it as
 * local time.
 */
public class f {
    public static long a() {
        long now = System.currentTimeMillis();
        return now - TimeZone.getDefault().getOffset(now);
    }

    public static long a(long utcTime) {
        return utcTime + TimeZone.getDefault().getOffset(utcTime);
    }

    public static String a(Calendar calendar) {
        return format("HH:mm", calendar);
    }

    public static String b(Calendar calendar) {
        return format("hh:mm a", calendar);
    }

    static String format(String pattern, Calendar calendar) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        format.setTimeZone(calendar.getTimeZone());
        return format.format(calendar.getTime());
    }
}
