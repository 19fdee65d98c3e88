/*
 * Tests the JSON converters, the parsing of timestamps and dates, WeatherInfo built from complete
 * and simple responses fetched from the test server, the refresh interval, and DateObject's 12-
 * and 24-hour formatting.
 */
package net.cyteren.weather.clock.widget.dataweather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;

import easylib.e.f;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.List;

import net.cyteren.weather.clock.widget.AppTest;
import net.cyteren.weather.clock.widget.dataweather.city.CityConverter;
import net.cyteren.weather.clock.widget.dataweather.city.DataCity;
import net.cyteren.weather.clock.widget.dataweather.complate.CompleteWeatherConverter;
import net.cyteren.weather.clock.widget.dataweather.complate.ObservationTime;
import net.cyteren.weather.clock.widget.dataweather.simple.PublicWeatherConverter;
import net.cyteren.weather.clock.widget.dataweather.simple.SimpleWeather;
import net.cyteren.weather.clock.widget.dataweather.simple.SimpleWeatherData;
import net.cyteren.weather.clock.widget.pages.weather.WeatherInfo;

import org.junit.Test;

/**
 * The converters and date parsing the weather rests on, WeatherInfo built from both responses,
 * and the time strings shown from it.
 */
public class WeatherDataRulesTest extends AppTest {

    String fetch(String path) throws Exception {
        // Reads the path directly from the server at the address AppTest stored, without going
        // through WebService, so the converters get exactly the served JSON.
        try (InputStream in = new URL(System.getProperty("weather.service.url") + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void placesConvertFromOneObjectAnArrayOrNone() {
        // The place has no admin1, so the asserts below also check that a missing nested content
        // becomes an empty string.
        String place = "{\"woeid\":\"1\",\"name\":\"A\",\"country\":{\"content\":\"C\"}}";
        // A single place object that is not wrapped in an array still yields a one-element list.
        List<DataCity> one = new CityConverter().convertList(JSON.parseObject("{\"query\":{\"results\":{\"place\":" + place + "}}}"));
        assertEquals("C", one.get(0).countryContent);
        assertEquals("", one.get(0).admin1Content);
        assertEquals(2, new CityConverter().convertList(JSON.parseObject("{\"query\":{\"results\":{\"place\":[" + place + "," + place + "]}}}")).size());
        // A response with no place key gives null here, which CityApi turns into an empty list. An
        // empty object likewise gives null from the complete converter.
        assertNull(new CityConverter().convertList(JSON.parseObject("{\"query\":{\"results\":{}}}")));
        assertNull(CompleteWeatherConverter.convert(JSON.parseObject("{}")));
    }

    @Test
    public void datesParseFromTheirTimestamps() {
        ObservationTime time = new ObservationTime();
        time.timestamp = "2017-01-24T08:18:30.000";
        DateObject date = time.getDateObject();
        // The date is packed as 20170124 to compare it in one assert, with month 1 for January.
        // 08:18:30 is 8*3600 + 18*60 + 30 = 29910 seconds after midnight.
        assertEquals(2017 * 10000 + 124, date.year * 10000 + date.month * 100 + date.day);
        assertEquals(29910, date.getSecondFromZero());
        Calendar observed = Calendar.getInstance();
        observed.setTime(time.getTime());
        // The Calendar, in the default zone, shows the timestamp's own hour, so the timestamp is
        // read as local time; the 12:18 case checks a later hour the same way.
        assertEquals(8, observed.get(Calendar.HOUR_OF_DAY));
        time.timestamp = "2017-01-24T12:18:30.000";
        observed.setTime(time.getTime());
        assertEquals(12, observed.get(Calendar.HOUR_OF_DAY));

        // Forecast dates come as day, short month name, year.
        Calendar forecast = SimpleWeather.getDateForForecast("05 Jun 2017");
        assertEquals(Calendar.JUNE, forecast.get(Calendar.MONTH));
        SimpleWeatherData data = new SimpleWeatherData();
        data.lastBuildDate = "Mon, 05 Jun 2017 03:45 PM CEST";
        // 12-hour build times: 03:45 PM gives hour 15 and 11:05 am gives 11. 12:30 am maps to 0
        // and 12:30 pm to 12, and lower-case am and pm are accepted.
        assertEquals(15, data.getLocalTime().get(Calendar.HOUR_OF_DAY));
        data.lastBuildDate = "Mon, 05 Jun 2017 11:05 am CEST";
        assertEquals(11, data.getLocalTimeDateObject().hh);
        data.lastBuildDate = "Mon, 05 Jun 2017 12:30 am CEST";
        assertEquals(0, data.getLocalTime().get(Calendar.HOUR_OF_DAY));
        assertEquals(0, data.getLocalTimeDateObject().hh);
        data.lastBuildDate = "Mon, 05 Jun 2017 12:30 pm CEST";
        assertEquals(12, data.getLocalTimeDateObject().hh);
    }

    @Test
    public void weatherInfoTakesBothResponsesInTheAppsUnits() throws Exception {
        WeatherInfo complete = new WeatherInfo();
        complete.set(CompleteWeatherConverter.convert(JSON.parseObject(fetch("/weather/complete?woeid=615702"))));
        assertEquals(45, complete.temperature);
        // The shipped data for woeid 615702 gives 45 degrees, 24 hourly entries and 10 daily
        // entries.
        assertEquals(24, complete.hourly.size());
        assertEquals(10, complete.daily.size());
        // The pressure arrives in inHg: 30.01 * 25.4 = 762.25 mmHg, and times 4/3 gives about
        // 1016.34, close to the hPa value.
        assertEquals(30.01f * 25.4f * 4 / 3, complete.barometricPressure, 0.01);
        assertTrue(complete.hasFeelsLike() && complete.hasPrecipitation());

        SimpleWeatherData simpleData = PublicWeatherConverter.convert(JSON.parseObject(fetch("/weather/simple?woeid=615702")));
        WeatherInfo simple = new WeatherInfo();
        simple.set(simpleData);
        // Sunrise and sunset are seconds after midnight, so 08:38 is 31080 and 16:54 is 60840.
        assertEquals(8 * 3600 + 38 * 60, simple.sunrise);
        assertEquals(16 * 3600 + 54 * 60, simple.sunset);
        assertEquals(47, simple.highTemp);
        // The simple response carries no feels-like, precipitation or hourly data, so all three
        // flags are false.
        assertFalse(simple.hasFeelsLike() || simple.hasPrecipitation() || simple.hasHourly());
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_YEAR, 1);
        Calendar second = simpleData.forecast.get(1).localDate;
        // The second forecast day is compared with tomorrow as year*1000 + day of year, so the
        // test expects the served forecast to start today.
        assertEquals(tomorrow.get(Calendar.YEAR) * 1000 + tomorrow.get(Calendar.DAY_OF_YEAR), second.get(Calendar.YEAR) * 1000 + second.get(Calendar.DAY_OF_YEAR));
    }

    @Test
    public void weatherIsRefreshedOnlyAfterFiveMinutes() {
        WeatherInfo info = new WeatherInfo();
        // A new WeatherInfo has no update time and needs a refresh.
        assertTrue(info.needRefresh());
        // Set 4 minutes before f.a() it needs no refresh; set 6 minutes before, it does. The limit
        // lies between the two.
        info.setLastUpdateUtcTime(f.a() - 4 * 60 * 1000);
        assertFalse(info.needRefresh());
        info.setLastUpdateUtcTime(f.a() - 6 * 60 * 1000);
        assertTrue(info.needRefresh());
    }

    @Test
    public void clockTimesShiftAndWrap() {
        DateObject time = new DateObject();
        time.hh = 13;
        time.mm = 5;
        // 13:05 in 12-hour form is 01:05 PM, with a leading zero.
        assertEquals("01:05 PM", time.toTimeStr12());
        // toTimeStr24 adds an offset in seconds. +1800 moves 13:05 to 13:35, -13 h 15 min wraps
        // back past midnight to 23:50, and below, 23:50 + 1200 s wraps forward to 00:10.
        assertEquals("13:35", time.toTimeStr24(1800));
        assertEquals("23:50", time.toTimeStr24(-13 * 3600 - 15 * 60));
        time.hh = 12;
        // Noon shows as 12 PM and hour 0 as 12 AM, not as 00.
        assertEquals("12:05 PM", time.toTimeStr12());
        time.hh = 0;
        assertEquals("12:05 AM", time.toTimeStr12());
        time.hh = 23;
        time.mm = 50;
        assertEquals("00:10", time.toTimeStr24(1200));
    }
}
