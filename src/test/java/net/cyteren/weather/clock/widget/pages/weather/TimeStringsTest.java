/*
 * Checks the time texts WeatherInfoHelper builds from a WeatherInfo: the city's clock advanced
 * since the last update, hourly labels including entries whose hour is zero, and the sun's share
 * of the way from sunrise to sunset. Each case sets fields of the shared info and rebuilds the
 * helper through localTime; switching Setting.instance to 24-hour changes the later answers in the
 * same test.
 */
package net.cyteren.weather.clock.widget.pages.weather;

import static org.junit.Assert.assertEquals;

import easylib.e.f;

import java.util.ArrayList;
import java.util.Calendar;

import net.cyteren.weather.clock.widget.AppTest;
import net.cyteren.weather.clock.widget.dataweather.DateObject;
import net.cyteren.weather.clock.widget.function.Setting;
import net.cyteren.weather.clock.widget.function.datahelper.BaseHelper;

import org.junit.Test;

/**
 * The page's time strings: the city's clock, hourly labels and the sun's position.
 */
public class TimeStringsTest extends AppTest {
    final WeatherInfo info = new WeatherInfo();
    WeatherInfoHelper helper;

    /**
     * Builds a fresh helper after setting the shared info's local hour and minute, so fields set
     * on info beforehand, such as sunrise, carry over.
     */
    void localTime(int hh, int mm) {
        info.localTimeDateObject = new DateObject();
        info.localTimeDateObject.hh = hh;
        info.localTimeDateObject.mm = mm;
        helper = new WeatherInfoHelper(app);
        helper.setBaseHelper(BaseHelper.getBaseHelper());
        helper.setWeatherInfo(info);
    }

    /**
     * An entry at the given hour of today; its minutes keep the current minute, yet every label
     * checked reads :00, so only the hour counts.
     */
    WeatherInfo hour(int hourOfDay) {
        WeatherInfo hour = new WeatherInfo();
        hour.observationTime = Calendar.getInstance();
        hour.observationTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
        return hour;
    }

    @Test
    public void theCitysClockRunsOnFromTheLastUpdate() {
        localTime(10, 30);
        assertEquals("10:30 AM", helper.getLocalTimeStr());
        Setting.instance.setHourSystem("24-hour");
        assertEquals("10:30", helper.getLocalTimeStr());
        // The last update lies 90 minutes back, so 10:30 plus 90 minutes gives 12:00.
        info.setLastUpdateUtcTime(f.a() - 90 * 60 * 1000);
        assertEquals("12:00", helper.getLocalTimeStr());
    }

    @Test
    public void anHourOfZeroIsTakenFromItsNeighbour() {
        localTime(10, 0);
        info.hourly = new ArrayList<>();
        info.hourly.add(hour(0));
        info.hourly.add(hour(13));
        info.hourly.add(hour(0));
        // Hours [0, 13, 0]: the first zero takes its successor's 13 minus one, 12pm; the last
        // takes its predecessor's 13 plus one, 2pm.
        assertEquals("12:00pm", helper.getHourlyTime(0));
        assertEquals("1:00pm", helper.getHourlyTime(1));
        assertEquals("2:00pm", helper.getHourlyTime(2));
        info.hourly.set(0, hour(11));
        info.hourly.set(1, hour(0));
        // In [11, 0, 0] the middle zero becomes 11 plus one, noon, the same label a real 12 gets
        // next.
        assertEquals("12:00pm", helper.getHourlyTime(1));
        info.hourly.set(1, hour(12));
        assertEquals("12:00pm", helper.getHourlyTime(1));
        info.hourly.set(0, hour(0));
        info.hourly.set(1, hour(1));
        info.hourly.set(2, hour(23));
        info.hourly.add(hour(0));
        // In [0, 1, 23, 0] the first zero is 1 minus one; the last is 23 plus one, which wraps to
        // midnight.
        assertEquals("12:00am", helper.getHourlyTime(0));
        assertEquals("12:00am", helper.getHourlyTime(3));
        Setting.instance.setHourSystem("24-hour");
        assertEquals("0:00", helper.getHourlyTime(3));
        info.hourly.set(2, hour(11));
        // With 11 before it, the last zero reads 12 instead of 0.
        assertEquals("12:00", helper.getHourlyTime(3));
    }

    @Test
    public void theSunMovesFromSunriseToSunset() {
        info.sunrise = 6 * 3600;
        info.sunset = 18 * 3600;
        localTime(12, 0);
        // Sunrise and sunset are seconds of the day: noon is 6 of the 12 hours from 6:00 to 18:00,
        // so 0.5.
        assertEquals(0.5f, helper.getSunPercentage(), 0.001);
        localTime(5, 0);
        // Before sunrise the share stays at 0, and after sunset at 1.
        assertEquals(0f, helper.getSunPercentage(), 0);
        localTime(20, 0);
        assertEquals(1f, helper.getSunPercentage(), 0);
        // 23400 s is 6 h 30 min and 30240 s is 8 h 24 min; hours here are zero-padded, unlike the
        // hourly labels.
        assertEquals("06:30", WeatherInfoHelper.second2time(23400));
        assertEquals("08:24", WeatherInfoHelper.second2time(30240));
    }
}
