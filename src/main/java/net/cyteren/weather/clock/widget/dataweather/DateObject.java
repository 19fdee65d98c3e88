/*
 * Holds a date and a time of day as plain integer fields and formats the time as zero-padded
 * 24-hour or 12-hour text, the 12-hour form with an AM/PM marker for the default locale. The
 * overloads that take halfSec first shift hh:mm by that many seconds through addSeconds, which
 * wraps across midnight. They then format the shifted hour and minute the same way as the plain
 * versions. None of the formatters read ss; only getSecondFromZero uses it.
 */
package net.cyteren.weather.clock.widget.dataweather;

import java.util.Calendar;
import java.util.Locale;

public class DateObject {
    public int year;
    public int month;
    public int day;

    public int hh;
    public int mm;
    public int ss;

    /**
     * Hours from 12 on are shifted down by 12 and marked PM, the others get the AM marker,
     * localized for the default locale. Hour 0 of either half shows as 12.
     */
    public String toTimeStr12() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR, 0);
        int th = hh;
        if (hh >= 12) {
            calendar.set(Calendar.AM_PM, Calendar.PM);
            th = th - 12;
        } else {
            calendar.set(Calendar.AM_PM, Calendar.AM);
        }
        String ampm = calendar.getDisplayName(Calendar.AM_PM, Calendar.SHORT, Locale.getDefault());
        return append(th == 0 ? 12 : th) + ":" + append(mm) + " " + ampm;
    }

    /**
     * Works like toTimeStr12() but on the shifted time: 11:50 with 1200 adds up to 43800 seconds,
     * giving {12, 10}, which is marked PM and shown as 12:10.
     */
    public String toTimeStr12(int halfSec) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR, 0);
        int[] hhm = addSeconds(hh, mm, halfSec);
        int th = hhm[0];
        int tm = hhm[1];
        if (th >= 12) {
            calendar.set(Calendar.AM_PM, Calendar.PM);
            th = th - 12;
        } else {
            calendar.set(Calendar.AM_PM, Calendar.AM);
        }
        String ampm = calendar.getDisplayName(Calendar.AM_PM, Calendar.SHORT, Locale.getDefault());
        return append(th == 0 ? 12 : th) + ":" + append(tm) + " " + ampm;
    }

    public String toTimeStr24() {
        return append(hh) + ":" + append(mm);
    }

    /**
     * Shifted the same way as toTimeStr12(int), without a marker: 23:50 with 1200 prints 00:10.
     */
    public String toTimeStr24(int halfSec) {
        int[] hhm = addSeconds(hh, mm, halfSec);
        return append(hhm[0]) + ":" + append(hhm[1]);
    }

    /**
     * Seconds are dropped, so 10:30 with -1800 gives {10, 0}. The time wraps at midnight: a
     * negative total gains a day, so 00:10 with -1200 gives {23, 50}, and 23:50 with 1200 gives
     * {0, 10}.
     */
    public int[] addSeconds(int th, int tm, int halfSec) {
        // Java's % keeps the sign of the left operand, so a negative sum stays negative after the
        // modulo and is handled by the else branch.
        int seconds = (th * 60 * 60 + tm * 60 + halfSec) % (24 * 60 * 60);
        if (seconds >= 0) {
            int hh = seconds / (60 * 60);
            int mm = (seconds - hh * (60 * 60)) / 60;
            return new int[]{hh, mm};
        } else {
            int seconds2 = seconds + 24 * (60 * 60);
            int hh2 = seconds2 / (60 * 60);
            int mm2 = (seconds2 - hh2 * (60 * 60)) / 60;
            return new int[]{hh2, mm2};
        }
    }

    /**
     * Pads only single digits: 7 gives 07, 12 stays 12.
     */
    public String append(int t) {
        return t < 10 ? "0" + t : "" + t;
    }

    /**
     * The fields are not padded, so year 2017, month 1, day 24 at 8:05 gives 2017/1/24 8:5
     * followed by a comma.
     */
    public String toDateStr() {
        return String.format("%d/%d/%d %d:%d," , year, month, day, hh, mm);
    }

    /**
     * Counts seconds since midnight: 08:18:30 gives 28800 + 1080 + 30 = 29910.
     */
    public int getSecondFromZero() {
        return hh * 60 * 60 + mm * 60 + ss;
    }
}
