/*
 * Sunrise and sunset are seconds since midnight, and the getters turn them into zero-padded HH:mm
 * text; moonPhase is only stored.
 */
package net.cyteren.weather.clock.widget.dataweather.complate;

public class SunAndMoon {
    public int sunrise;
    public int sunset;
    public int moonPhase;

    public String getSunriseTime() {
        return second2time(sunrise);
    }

    public String getSunset() {
        return second2time(sunset);
    }

    /**
     * Minutes are cut off, not rounded: 28242 seconds is 7.845 hours, and 0.845 × 60 = 50.7, so
     * the result is 07:50.
     */
    public static String second2time(int s) {
        float ftime = s / 3600f;
        int hour = (int) ftime;
        float fminute = (ftime - hour) * 60;
        int minute = (int) fminute;
        return append0(hour) + ":" + append0(minute);
    }

    public static String append0(int t) {
        return t >= 10 ? String.valueOf(t) : "0" + t;
    }
}
