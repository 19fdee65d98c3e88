/*
 * Holds one weather snapshot for the widget pages, filled from either a CompleteWeatherData or a
 * SimpleWeatherData source, plus hourly and daily lists of smaller WeatherInfo entries. Each set
 * call first runs reset, which puts numeric fields to markers such as Integer.MIN_VALUE so that
 * the has* checks can tell missing data from real values, and then copies the source fields
 * across. The update timestamp is stored separately through setLastUpdateUtcTime and is read by
 * needRefresh and by WeatherInfoHelper, which formats all these fields for display.
 */
package net.cyteren.weather.clock.widget.pages.weather;

import easylib.e.f;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import net.cyteren.weather.clock.widget.dataweather.DateObject;
import net.cyteren.weather.clock.widget.dataweather.complate.CompleteWeather;
import net.cyteren.weather.clock.widget.dataweather.complate.CompleteWeatherData;
import net.cyteren.weather.clock.widget.dataweather.simple.SimpleWeather;
import net.cyteren.weather.clock.widget.dataweather.simple.SimpleWeatherData;
import net.cyteren.weather.clock.widget.function.datahelper.BaseHelper;

public class WeatherInfo {
    //日出
    public int sunrise;
    //日落
    public int sunset;

    public int highTemp;
    public int temperature;
    public int lowTemp;
    public int feelsLike;

    /**
     * Entries are plain new WeatherInfo objects that never go through reset, so any field a set
     * method does not copy stays at its Java default (0 or null) rather than at a marker.
     */
    public List<WeatherInfo> hourly;
    public List<WeatherInfo> daily;
    Calendar observationTime;
    DateObject observationTimeDateObject;

    public int conditionCode;
    public int humidity;
    public int precipitationProbability;

    public float visibility;
    public float barometricPressure;
    public int windDirection;
    public int windSpeed;
    Calendar localTime;
    DateObject localTimeDateObject;

    public void setLastUpdateUtcTime(long lastUpdateUtcTime) {
        this.lastUpdateUtcTime = lastUpdateUtcTime;
    }

    /**
     * Stays 0 until setLastUpdateUtcTime is called; reset does not touch it, so a later set call
     * keeps the previous timestamp.
     */
    long lastUpdateUtcTime;


   public boolean needRefresh(){
        // True when no update time is stored (0 or negative), or when f.a() exceeds it by more
        // than 300000 (5*60*1000).
        return lastUpdateUtcTime<=0||f.a()-lastUpdateUtcTime>5*60*1000L;

    }
    /**
     * Existing lists are cleared in place, so a caller holding the hourly or daily list sees it
     * emptied; the capacities 25 and 12 only size the first allocation.
     */
    public void reset() {
        //sunAstronomy
        sunrise = Integer.MIN_VALUE;
        sunset = Integer.MIN_VALUE;
        if (hourly == null) {
            hourly = new ArrayList<WeatherInfo>(25);
        } else {
            hourly.clear();
        }
        if (daily == null) {
            daily = new ArrayList<WeatherInfo>(12);
        } else {
            daily.clear();
        }
        //temperature
        highTemp = Integer.MIN_VALUE;
        temperature = Integer.MIN_VALUE;
        lowTemp = Integer.MIN_VALUE;
        feelsLike = Integer.MIN_VALUE;


        //time
        observationTime = null;
        observationTimeDateObject = null;
        localTime = null;
        conditionCode = 3200;
        humidity = Integer.MIN_VALUE;
        precipitationProbability = Integer.MIN_VALUE;
        //atmosphere
        visibility = -Integer.MAX_VALUE - 0.0f;
        barometricPressure = Float.NEGATIVE_INFINITY;
        //wind
        windDirection = Integer.MIN_VALUE;
        windSpeed = Integer.MIN_VALUE;
    }

    public boolean hasHourly() {
        return hourly != null && hourly.size() > 0;
    }

    public boolean hasPrecipitation() {
        // Any negative value, including the Integer.MIN_VALUE left by reset, counts as no
        // precipitation; 0 counts as present.
        return precipitationProbability >= 0;
    }

    public boolean hasFeelsLike() {
        return feelsLike != Integer.MIN_VALUE;
    }


    /**
     * A null argument leaves every current value untouched; otherwise everything is reset before
     * copying, so fields the source lacks end up at their markers.
     */
    public void set(CompleteWeatherData data) {
        if (data == null) {
            return;
        }
        reset();
        //sunAstronomy
        sunrise = data.sunAndMoon.sunrise;
        sunset = data.sunAndMoon.sunset;
        // Hourly entries get only the time, condition code, current temperature and precipitation;
        // high, low and the rest stay 0.
        for (int i = 0; i < data.hourly.size(); i++) {
            WeatherInfo tempWeather = new WeatherInfo();
            CompleteWeather hourlyWeather = data.hourly.get(i);
            // Copying through setTime gives each entry its own Calendar, so changing one does not
            // affect the source or the other entries.
            Calendar observationTime = Calendar.getInstance();
            observationTime.setTime(hourlyWeather.observationTime.getTime());
            tempWeather.observationTime = observationTime;
            tempWeather.observationTimeDateObject = hourlyWeather.observationTime.getDateObject();
            tempWeather.conditionCode = hourlyWeather.conditionCode;
            tempWeather.temperature = hourlyWeather.temperature.now;
            tempWeather.precipitationProbability = hourlyWeather.precipitationProbability;
            hourly.add(tempWeather);
        }
        // Daily entries carry high and low instead of the current temperature.
        for (int i = 0; i < data.daily.size(); i++) {
            WeatherInfo tempWeather = new WeatherInfo();
            CompleteWeather dailyWeather = data.daily.get(i);
            Calendar observationTime = Calendar.getInstance();
            observationTime.setTime(dailyWeather.observationTime.getTime());
            tempWeather.observationTime = observationTime;
            tempWeather.observationTimeDateObject = dailyWeather.observationTime.getDateObject();
            tempWeather.conditionCode = dailyWeather.conditionCode;
            tempWeather.highTemp = dailyWeather.temperature.high;
            tempWeather.lowTemp = dailyWeather.temperature.low;
            tempWeather.precipitationProbability = dailyWeather.precipitationProbability;
            daily.add(tempWeather);
        }
        highTemp = data.observation.temperature.high;
        temperature = data.observation.temperature.now;
        lowTemp = data.observation.temperature.low;
        feelsLike = data.observation.temperature.feelsLike;
        //时间
        Calendar observationTime = Calendar.getInstance();
        observationTime.setTime(data.observation.observationTime.getTime());
        this.observationTime = observationTime;
        observationTimeDateObject = data.observation.observationTime.getDateObject();
        //时间
        Calendar localTime = Calendar.getInstance();
        localTime.setTime(data.observation.localTime.getTime());
        this.localTime = localTime;
        localTimeDateObject = data.observation.localTime.getDateObject();
        conditionCode = data.observation.conditionCode;
        humidity = data.observation.humidity;
        precipitationProbability = data.observation.precipitationProbability;
        //atmosphere
        visibility = data.observation.visibility;
        // Scales the source pressure by 25.4 * 4 / 3, e.g. 30 becomes 30 * 25.4 * 4 / 3 = 1016;
        // the simple path below stores pressure unscaled.
        barometricPressure = data.observation.barometricPressure * 25.4f * 4.0f / 3.0f;
        //wind
        windDirection = data.observation.windDirection;
        windSpeed = data.observation.windSpeed;

    }

    /**
     * Same reset-then-copy flow as the other set; this source supplies no hourly data, feels-like
     * or precipitation, so hourly stays empty and those fields keep their markers.
     */
    public void set(SimpleWeatherData data) {
        if (data == null) {
            return;
        }
        reset();
        //sunAstronomy
        String sunriseStr = data.astronomy.sunrise;
        // Keeps the text before the first space, e.g. "6:30 am" becomes "6:30"; a string without a
        // space makes substring(0, -1) throw StringIndexOutOfBoundsException.
        sunriseStr = sunriseStr.substring(0, sunriseStr.indexOf(' '));
        String sunsetStr = data.astronomy.sunset;
        sunsetStr = sunsetStr.substring(0, sunsetStr.indexOf(' '));
        sunrise = (int) timeStr2Second(sunriseStr, 0);
        // Sunset always gets 12 added to its hour whatever its suffix, e.g. "7:45" gives hour 19
        // and minute 45; sunrise is used as written.
        sunset = (int) timeStr2Second(sunsetStr, 12);
        for (int i = 0; i < data.forecast.size(); i++) {
            WeatherInfo tempWeather = new WeatherInfo();
            SimpleWeather forecastWeather = data.forecast.get(i);
            tempWeather.observationTime = forecastWeather.getDateForForecast();
            tempWeather.conditionCode = forecastWeather.code;
            tempWeather.highTemp = forecastWeather.high;
            tempWeather.lowTemp = forecastWeather.low;

            // These entries set no precipitation or observationTimeDateObject, so those keep their
            // Java defaults of 0 and null.
            daily.add(tempWeather);
        }

        // Today's high and low come from the first forecast item, so an empty forecast list throws
        // IndexOutOfBoundsException here.
        highTemp = data.forecast.get(0).high;
        temperature = data.condition.temp;
        lowTemp = data.forecast.get(0).low;
        //时间
        observationTime = data.condition.getDateForCondition();
        //时间
        localTime = data.getLocalTime();
        localTimeDateObject = data.getLocalTimeDateObject();
        conditionCode = data.condition.code;
        humidity = data.atmosphere.humidity;
        //atmosphere
        visibility = data.atmosphere.visibility;
        barometricPressure = data.atmosphere.pressure;
        //wind
        windDirection = data.wind.direction;
        windSpeed = data.wind.speed;
    }

    /**
     * Expects "h:mm" text; a string without ':' or with non-numeric parts throws from the array
     * index or from Integer.parseInt. The offset is added to the hour before BaseHelper converts
     * it, and callers cast the float result to int.
     */
    float timeStr2Second(String str, int hourOffset) {
        String[] hourMinuteStr = str.split(":");
        int hour = Integer.parseInt(hourMinuteStr[0]) + hourOffset;
        int minute = Integer.parseInt(hourMinuteStr[1]);
        return BaseHelper.getBaseHelper().date2Second(hour, minute);
    }
}
