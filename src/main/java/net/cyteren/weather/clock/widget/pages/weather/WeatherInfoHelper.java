/*
 * Turns the fields of a WeatherInfo into display strings and styled text for the widget pages,
 * mostly by passing them to BaseHelper for formatting. One shared instance is created through init
 * and fetched with getWeatherInfoHelper. setBaseHelper and setWeatherInfo must both be called
 * before the getters, which use those fields without null checks. Hourly and daily getters take an
 * index into the WeatherInfo lists and throw for an index outside them. Time text depends on the
 * 12/24-hour choice in Setting and, for the local time, on how long ago the data was updated.
 */
package net.cyteren.weather.clock.widget.pages.weather;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import easylib.e.f;

import java.util.Calendar;

import net.cyteren.weather.clock.widget.R;
import net.cyteren.weather.clock.widget.function.Setting;
import net.cyteren.weather.clock.widget.function.datahelper.BaseHelper;

public class WeatherInfoHelper {
    Context context;
    WeatherInfo weatherInfo;
    BaseHelper baseHelper;

    private static WeatherInfoHelper weatherInfoHelper;

    /**
     * Only the first call creates the instance, so later calls return it with the context from
     * that first call; synchronized keeps two threads from both creating one.
     */
    public static synchronized WeatherInfoHelper init(Context context) {
        if (weatherInfoHelper == null) {
            weatherInfoHelper = new WeatherInfoHelper(context);
        }
        return weatherInfoHelper;
    }

    /**
     * Returns null until init has run; instances made with the public constructor are not returned
     * here.
     */
    public static WeatherInfoHelper getWeatherInfoHelper() {
        return weatherInfoHelper;
    }

    public WeatherInfoHelper(Context context) {
        this.context = context;
    }

    public void setBaseHelper(BaseHelper baseHelper) {
        this.baseHelper = baseHelper;
    }

    public void setWeatherInfo(WeatherInfo weatherInfo) {
        this.weatherInfo = weatherInfo;
    }
    public WeatherInfo getWeatherInfo() {
        return weatherInfo;
    }

    public String getWeatherShareString() {
        String kCondition = getConditionDescription();
        String kTemperature = getTemperature();
        String kHighLow = getHighLowTemperature();
        String kWind = getWindDescription();
        // If any of the four parts is empty, the whole share text is empty rather than partial;
        // otherwise the parts are joined in this order with a comma and a space.
        if (TextUtils.isEmpty(kCondition) || TextUtils.isEmpty(kTemperature)
                || TextUtils.isEmpty(kHighLow) || TextUtils.isEmpty(kWind)) {
            return "";
        }
        return String.format("%s, %s, %s, %s", kCondition, kTemperature, kHighLow, kWind);
    }

    public String getLocalTimeStr() {
        String localTimeStr;
        long lastUpdateUtcTime = weatherInfo.lastUpdateUtcTime;
        // With no stored update time, the DateObject formats the local time without an offset;
        // otherwise the elapsed whole seconds are passed to the formatter.
        if (lastUpdateUtcTime <= 0) {
            // Only an exact match with the 24-hour resource string picks the 24-hour form, and any
            // other setting value gives the 12-hour form; getHourlyTime asks
            // Setting.isUse24HourSystem instead.
            if (Setting.instance.getHourSystem().equals(context.getString(R.string.hour_system_24))) {
                localTimeStr = weatherInfo.localTimeDateObject.toTimeStr24();
            } else {
                localTimeStr = weatherInfo.localTimeDateObject.toTimeStr12();
            }
        } else {
            // Integer division drops the remainder, e.g. a difference of 125400 gives 125.
            int differSecond = (int) ((f.a() - lastUpdateUtcTime) / 1000);
            if (Setting.instance.getHourSystem().equals(context.getString(R.string.hour_system_24))) {
                localTimeStr = weatherInfo.localTimeDateObject.toTimeStr24(differSecond);
            } else {
                localTimeStr = weatherInfo.localTimeDateObject.toTimeStr12(differSecond);
            }
        }
        return localTimeStr;
    }

    public String getTemperature() {
        return baseHelper.getTemperatureDesWithF(weatherInfo.temperature);
    }

    public String getHighLowTemperature() {
        return baseHelper.getHighLowTemperatureDes(weatherInfo.highTemp, weatherInfo.lowTemp);
    }

    public String getHighTemperature() {
        return baseHelper.getHighTemperatureDes(weatherInfo.highTemp);
    }

    public String getLowTemperature() {
        return baseHelper.getLowTemperatureDes(weatherInfo.lowTemp);
    }

    //today
    public String getConditionDescription() {
        return baseHelper.getConditionDes(weatherInfo.conditionCode);
    }

    //hour
    public String getHourlyTime(int hourIndex) {
        // An hour of 0 is taken from a neighbour: for the first entry the next hour minus 1,
        // otherwise the previous hour plus 1, wrapped at 24, so after 23 it shows "0:00" or
        // "12:00am". The first entry therefore needs at least two hourly items.
        int hour = weatherInfo.hourly.get(hourIndex).observationTime.get(Calendar.HOUR_OF_DAY);
        if (hour == 0) {
            if (hourIndex == 0) {
                hour = weatherInfo.hourly.get(hourIndex + 1).observationTime.get(Calendar.HOUR_OF_DAY) - 1;
            } else {
                hour = weatherInfo.hourly.get(hourIndex - 1).observationTime.get(Calendar.HOUR_OF_DAY) + 1;
            }
        }
        if (Setting.instance.isUse24HourSystem()) {
            return hour % 24 + ":00";
        }
        // Hours 12 to 23 are "pm" and 0 and 12 show as 12, so noon is "12:00pm" and 13 is
        // "1:00pm". Hours carry no leading zero here.
        return ((hour + 11) % 12 + 1) + ":00" + (hour % 24 >= 12 ? "pm" : "am");
    }

    public int getConditionResId() {
        return baseHelper.getConditionBigResId(weatherInfo.conditionCode);
    }

    public int getHourlyConditionResId(int hourIndex) {
        return baseHelper.getConditionBigResId(weatherInfo.hourly.get(hourIndex).conditionCode);
    }

    public CharSequence getHourlyPrecipitation(int hourIndex) {
        // Only the last character, the percent sign, is drawn at 0.618 of the text size, e.g. for
        // "40%" the span covers index 2 to 3.
        String rain = weatherInfo.hourly.get(hourIndex).precipitationProbability + "%";
        SpannableString spannableString = new SpannableString(rain);
        RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(0.618f);
        spannableString.setSpan(relativeSizeSpan, rain.length() - 1, rain.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public String getHourlyTemperature(int hourIndex) {
        return baseHelper.getTemperatureDesWithF(weatherInfo.hourly.get(hourIndex).temperature);
    }

    //daily
    public String getDailyWeek(int dayIndex) {
        return baseHelper.getWeekDayDes(weatherInfo.observationTime, weatherInfo.daily.get(dayIndex).observationTime);
    }

    public String getDailyDay(int dayIndex) {
        return baseHelper.getDayDes(weatherInfo.daily.get(dayIndex).observationTime);
    }

    public int getDailyConditionResId(int dayIndex) {
        return baseHelper.getConditionBigResId(weatherInfo.daily.get(dayIndex).conditionCode);
    }

    public String getDailyHighLow(int dayIndex) {
        return baseHelper.getHighLowTemperatureDes(weatherInfo.daily.get(dayIndex).highTemp, weatherInfo.daily.get(dayIndex).lowTemp);
    }

    public CharSequence getDailyLowHigh(int dayIndex) {
        String lowHighTemp = baseHelper.getLowHighTemperatureDes(weatherInfo.daily.get(dayIndex).highTemp, weatherInfo.daily.get(dayIndex).lowTemp);
        SpannableString spannableString = new SpannableString(lowHighTemp);
        // Colors everything after the first '/' yellow; with no '/', indexOf gives -1, the start
        // becomes 0 and the whole text is yellow. SPAN_EXCLUSIVE_INCLUSIVE extends the color to
        // text later added at the end.
        spannableString.setSpan(new ForegroundColorSpan(Color.YELLOW),
                lowHighTemp.indexOf('/') + 1,
                lowHighTemp.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableString;

    }

    public CharSequence getDailyPrecipitation(int dayIndex) {
        String rain = weatherInfo.daily.get(dayIndex).precipitationProbability + "%";
        SpannableString spannableString = new SpannableString(rain);
        RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(0.618f);
        // Same layout as getHourlyPrecipitation; daily entries built from simple data hold 0 here,
        // giving "0%".
        spannableString.setSpan(relativeSizeSpan, rain.length() - 1, rain.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public String getConditionDes(int dayIndex) {
        return baseHelper.getConditionDes(weatherInfo.daily.get(dayIndex).conditionCode);
    }

    public String getDailyHigh(int dayIndex) {
        return baseHelper.getTemperatureDesWithF(weatherInfo.daily.get(dayIndex).highTemp);
    }

    public String getDailyLow(int dayIndex) {
        return baseHelper.getTemperatureDesWithF(weatherInfo.daily.get(dayIndex).lowTemp);
    }

    //sun
    public String getSunRise() {
        return second2time(weatherInfo.sunrise);
    }

    public String getSunSet() {
        return second2time(weatherInfo.sunset);
    }

    /**
     * Gives how far the local time lies between sunrise and sunset, clamped to 0 before sunrise
     * and to 1 after sunset; e.g. sunrise 21600, sunset 64800 and now 43200 give (43200 - 21600) /
     * (64800 - 21600) = 0.5.
     */
    public float getSunPercentage() {
        float sunRise = weatherInfo.sunrise;
        float now = weatherInfo.localTimeDateObject.getSecondFromZero();
        float sunSet = weatherInfo.sunset;
        if (now < sunRise) {
            return 0;
        } else if (now > sunSet) {
            return 1;
        }
        return (now - sunRise) / (sunSet - sunRise);
    }

    //wind
    public String getWindSpeedDescription() {
        return baseHelper.getWindSpeedDesWithMile(weatherInfo.windSpeed).toString();
    }

    public String getWindDirectionDescription() {
        return baseHelper.getWindDirectDes(weatherInfo.windDirection);
    }

    public String getWindDescription() {
        return baseHelper.getWindDes(weatherInfo.windDirection, weatherInfo.windSpeed).toString();
    }

    public String getFeelsLikeTemperature() {
        return baseHelper.getTemperatureDesWithF(weatherInfo.feelsLike);
    }

    public String getPressure() {
        // Receives the value already scaled in WeatherInfo.set for complete data, or the unscaled
        // pressure for simple data.
        return baseHelper.getPressureDesWithMbar(weatherInfo.barometricPressure);
    }

    public String getVisibility() {
        return baseHelper.getVisibilityDesWithMile(weatherInfo.visibility);
    }

    public String getPrecipitation() {
        // Formatted here without BaseHelper, so the number is shown exactly as stored, followed by
        // "%".
        return weatherInfo.precipitationProbability + "%";
    }

    public String getHumidity() {
        return baseHelper.getHumidityDes(weatherInfo.humidity);
    }

    public static String second2time(int seconds) {
        // Splits seconds into whole hours and minutes, e.g. 23400 gives 6 hours 30 minutes, shown
        // as "06:30".
        int hour = seconds / 3600;
        int minute = seconds % 3600 / 60;
        return append02Number(hour) + ":" + append02Number(minute);
    }

    public static String append02Number(int i) {
        // Any value below 10, negatives included, gets a "0" prefix, and 10 and above are shown as
        // they are; e.g. 7 gives "07" and 45 gives "45".
        if (i < 10) {
            return "0" + i;
        }
        return String.valueOf(i);
    }

}
