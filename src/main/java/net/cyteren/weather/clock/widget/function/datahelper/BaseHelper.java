/*
 * Turns raw weather values into display strings in the units chosen in Setting.instance, and
 * supplies the raw conversions those strings rely on. Temperatures arrive in Fahrenheit, wind in
 * mph, visibility in miles and pressure in mbar. Each formatter reads the current unit setting on
 * every call, converts only when that setting names a different unit, and rounds to a whole
 * number. initBaseHelper creates the single shared instance. Condition icons and text are passed
 * through to a ConditionHelper, and time strings to f.a or f.b.
 */
package net.cyteren.weather.clock.widget.function.datahelper;

import android.content.Context;

import easylib.e.f;

import java.util.Calendar;

import net.cyteren.weather.clock.widget.R;
import net.cyteren.weather.clock.widget.function.ConditionHelper;
import net.cyteren.weather.clock.widget.function.Setting;

public class BaseHelper implements Helper {
    /**
     * Stays null until initBaseHelper runs, so getBaseHelper returns null before then.
     */
    public static BaseHelper baseHelper;
    ConditionHelper conditionHelper = new ConditionHelper();
    Context context;

    /**
     * The first context wins; later calls return the existing instance and ignore their argument.
     */
    public static BaseHelper initBaseHelper(Context context) {
        if (baseHelper == null) {
            baseHelper = new BaseHelper(context);
        }

        return baseHelper;
    }

    public static BaseHelper getBaseHelper() {
        return baseHelper;
    }

    /**
     * The stored context is used for every resource string lookup in the formatters.
     */
    private BaseHelper(Context context) {
        this.context = context;
    }
  
    /**
     * The three condition methods forward the number unchanged to the ConditionHelper.
     */
    public int getConditionBigResId(int conditionNum){
        return conditionHelper.getResIdBig(conditionNum);
    }
    public int getConditionSmallResId(int conditionNum){
        return conditionHelper.getResId(conditionNum);
    }
    public String getConditionDes(int conditionNum) {
        return conditionHelper.getConditionDes(conditionNum);
    }

    /**
     * Only the exact Celsius string converts: 50 gives 10 and 33 gives 0.56, which rounds to 1.
     * Any other unit shows the Fahrenheit number unchanged.
     */
    public String getTemperatureDesWithF(int temperature) {
        String unit = Setting.instance.getTempUnit();
        if(context.getString(R.string.unit_temperature_celsius).equals(unit))
            return Math.round(f2c(temperature)) + context.getString(R.string.unit_temperature_degree);
        return temperature + context.getString(R.string.unit_temperature_degree);
    }
    /**
     * Joins the direction label and the speed text with a space, as in a label followed by "16
     * km/h".
     */
    public CharSequence getWindDes(int direction, int windSpeed){
        return getWindDirectDes(direction)+" "+getWindSpeedDesWithMile(windSpeed).toString();
    }

    // Maps a direction in degrees to one of 24 compass sectors of 15 degrees each.
    private int computeWindDirectionDesIndex(float weatherDirection) {
        // A boundary value belongs to the higher sector: 7.5 gives 1 and 100 gives 7. Values of
        // 352.5 or more and all negative values pass the first test and give 0, and NaN fails
        // every test and reaches the final 0.
        return 352.5 <= weatherDirection || weatherDirection < 7.5 ?
                0 : 7.5 <= weatherDirection && weatherDirection < 22.5 ?
                1 : 22.5 <= weatherDirection && weatherDirection < 37.5 ?
                2 : 37.5 <= weatherDirection && weatherDirection < 52.5 ?
                3 : 52.5 <= weatherDirection && weatherDirection < 67.5 ?
                4 : 67.5 <= weatherDirection && weatherDirection < 82.5 ?
                5 : 82.5 <= weatherDirection && weatherDirection < 97.5 ?
                6 : 97.5 <= weatherDirection && weatherDirection < 112.5 ?
                7 : 112.5 <= weatherDirection && weatherDirection < 127.5 ?
                8 : 127.5 <= weatherDirection && weatherDirection < 142.5 ?
                9 : 142.5 <= weatherDirection && weatherDirection < 157.5 ?
                10 : 157.5 <= weatherDirection && weatherDirection < 172.5 ?
                11 : 172.5 <= weatherDirection && weatherDirection < 187.5 ?
                12 : 187.5 <= weatherDirection && weatherDirection < 202.5 ?
                13 : 202.5 <= weatherDirection && weatherDirection < 217.5 ?
                14 : 217.5 <= weatherDirection && weatherDirection < 232.5 ?
                15 : 232.5 <= weatherDirection && weatherDirection < 247.5 ?
                16 : 247.5 <= weatherDirection && weatherDirection < 262.5 ?
                17 : 262.5 <= weatherDirection && weatherDirection < 277.5 ?
                18 : 277.5 <= weatherDirection && weatherDirection < 292.5 ?
                19 : 292.5 <= weatherDirection && weatherDirection < 307.5 ?
                20 : 307.5 <= weatherDirection && weatherDirection < 322.5 ?
                21 : 322.5 <= weatherDirection && weatherDirection < 337.5 ?
                22 : 337.5 <= weatherDirection && weatherDirection < 352.5 ? 23 : 0;
    }

    /**
     * Rebuilds the 24 labels on every call. The int argument is widened to float, and the array
     * order must match the sector indexes.
     */
    public String getWindDirectDes(int weatherDirection) {
        String[] dd = new String[24];
        dd[0] = context.getString(R.string.north);
        dd[1] = context.getString(R.string.nne2);
        dd[2] = context.getString(R.string.nne);
        dd[3] = context.getString(R.string.north_east);
        dd[4] = context.getString(R.string.ene);
        dd[5] = context.getString(R.string.ene2);
        dd[6] = context.getString(R.string.east);
        dd[7] = context.getString(R.string.ese);
        dd[8] = context.getString(R.string.ese2);
        dd[9] = context.getString(R.string.south_east);
        dd[10] = context.getString(R.string.sse);
        dd[11] = context.getString(R.string.sse2);
        dd[12] = context.getString(R.string.south);
        dd[13] = context.getString(R.string.ssw2);
        dd[14] = context.getString(R.string.ssw);
        dd[15] = context.getString(R.string.south_west);
        dd[16] = context.getString(R.string.wsw);
        dd[17] = context.getString(R.string.wsw2);
        dd[18] = context.getString(R.string.west);
        dd[19] = context.getString(R.string.wnw2);
        dd[20] = context.getString(R.string.wnw);
        dd[21] = context.getString(R.string.north_west);
        dd[22] = context.getString(R.string.nnw);
        dd[23] = context.getString(R.string.wnw3);

        return dd[computeWindDirectionDesIndex(weatherDirection)];
    }

    /**
     * For the wind-level unit, 10 mph gives Beaufort level 3. For km/h, 10 becomes 16.09 and shows
     * as 16. Any other unit shows the mph value unchanged.
     */
    public CharSequence getWindSpeedDesWithMile(int windSpeed) {
        String unit = Setting.instance.getWindSpeedUnit();
        if (unit.equals(context.getString(R.string.unit_wind_level))) {
            return computeWindLevel(windSpeed) + " " + unit;
        } else if (unit.equals(context.getString(R.string.km_pre_hour))) {
            return Math.round(windSpeed * 1.609344f) + " " + unit;
        }
        return windSpeed + " " + unit;
    }

    /**
     * The input is in mbar. hPa has the same magnitude, so it is shown unconverted. Every branch
     * rounds: 1013.9 shows as 1014. For mmHg, 1013 becomes 759.75 and shows as 760. For inHg,
     * 759.75 / 25.4 is about 29.9 and shows as 30.
     */
    public String getPressureDesWithMbar(float pressureMbar) {
        String unit = Setting.instance.getPressureUnit();
        if (context.getString(R.string.unit_air_pressure_hpa).equals(unit)) {
            return String.format("%d%s", Math.round(pressureMbar), unit);
        } else if (context.getString(R.string.unit_air_pressure_mmhg).equals(unit)) {
            pressureMbar = mbar2mmhg(pressureMbar);
            return String.format("%d%s", Math.round(pressureMbar), unit);
        } else if (context.getString(R.string.unit_in_hg).equals(unit)) {
            pressureMbar = mbar2mmhg(pressureMbar);
            float pressureInhg = pressureMbar / 25.4f;
            return String.format("%d%s", Math.round(pressureInhg), unit);
        }
        // mbar and any unrecognised unit show the input value, rounded, with no conversion.
        return String.format("%d%s", Math.round(pressureMbar), unit);
    }

    /**
     * The input is in miles. For km, 10 becomes 16.09 and shows as 16; unlike the wind text, no
     * space separates number and unit.
     */
    public String getVisibilityDesWithMile(float visibility) {
        String lengthUnit = Setting.instance.getLengthUnit();
        if (context.getString(R.string.km).equals(lengthUnit)) {
            return Math.round(visibility * 1.609344f) + lengthUnit;
        } else return Math.round(visibility) + lengthUnit;
    }

    /**
     * Appends a percent sign with no range check.
     */
    public String getHumidityDes(int humidity) {
        return humidity + "%";
    }
    /**
     * Uses the same Fahrenheit-to-Celsius rule as getTemperatureDesWithF, as does each of the next
     * three methods.
     */
    public String getHighTemperatureDes(int highTemperature){
        String unit = Setting.instance.getTempUnit();
        String degreeUnit = context.getString(R.string.unit_temperature_degree);
        
        if(context.getString(R.string.unit_temperature_celsius).equals(unit))
            return Math.round(f2c(highTemperature)) + degreeUnit;
        return highTemperature + degreeUnit;
    }
    
    public String getLowTemperatureDes(int lowTemperature){
        String unit = Setting.instance.getTempUnit();
        String degreeUnit = context.getString(R.string.unit_temperature_degree);
        
        if(context.getString(R.string.unit_temperature_celsius).equals(unit))
            return Math.round(f2c(lowTemperature)) + degreeUnit;
        return lowTemperature + degreeUnit;
    }
    
    /**
     * Puts low first: 68 and 50 in Celsius give "10° / 20°"; getHighLowTemperatureDes below puts
     * high first.
     */
    public String getLowHighTemperatureDes(int highTemperature,int lowTemperature){
        String unit = Setting.instance.getTempUnit();
        String degreeUnit = context.getString(R.string.unit_temperature_degree);
       
        if(context.getString(R.string.unit_temperature_celsius).equals(unit))
            return Math.round(f2c(lowTemperature)) + degreeUnit+" / "+Math.round(f2c(highTemperature)) + degreeUnit;
        return lowTemperature + degreeUnit+" / "+highTemperature + degreeUnit;
    }
    
    public String getHighLowTemperatureDes(int highTemperature,int lowTemperature){
        String unit = Setting.instance.getTempUnit();
        String degreeUnit = context.getString(R.string.unit_temperature_degree);
       
        if(context.getString(R.string.unit_temperature_celsius).equals(unit))
            return Math.round(f2c(highTemperature)) + degreeUnit+" / "+Math.round(f2c(lowTemperature)) + degreeUnit;
        return highTemperature + degreeUnit+" / "+lowTemperature + degreeUnit;
    }
    
    /**
     * Only the day of the year is compared, so the year fields play no part. DAY_OF_WEEK runs from
     * 1 for Sunday to 7 for Saturday, so week_des needs at least seven entries starting with
     * Sunday.
     */
    public String getWeekDayDes(Calendar today, Calendar calendar) {
        int y1 = today.get(Calendar.DAY_OF_YEAR);
        int y2 = calendar.get(Calendar.DAY_OF_YEAR);

        if (y2 == y1) {
            return context.getString(R.string.today);
        }
        int weekday = calendar.get(Calendar.DAY_OF_WEEK);

        return context.getResources().getStringArray(R.array.week_des)[weekday - 1];
    }
    
    /**
     * MONTH is zero-based, hence the +1: March 5 gives "3/5", with no zero padding.
     */
    public String getDayDes(Calendar calendar){
        return (calendar.get(Calendar.MONTH) + 1) + "/" + calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 100 gives 212; this is the inverse of f2c.
     */
    public float c2f(float celsius) {
        return celsius * 9 / 5 + 32;
    }

    /**
     * 212 gives 100, and 50 gives 10.
     */
    public float f2c(float f) {
        return (f - 32) * 5 / 9;
    }

    // Converts mph to m/s and maps the result onto the Beaufort scale.
    public int computeWindLevel(float weatherSpeed) {
        // Thresholds are inclusive upper bounds in m/s: 20 mph becomes 8.94 m/s, which is above
        // 7.9 and not above 10.7, so the result is 5.
        weatherSpeed = weatherSpeed * 1.609344f / 3.6f;
        return weatherSpeed <= 0.3f ? 0 : weatherSpeed <= 1.5f ? 1 :
                weatherSpeed <= 3.3 ? 2 : weatherSpeed <= 5.4 ? 3 :
                        weatherSpeed <= 7.9 ? 4 : weatherSpeed <= 10.7 ? 5 :
                                weatherSpeed <= 13.8 ? 6 : weatherSpeed <= 17.1 ? 7 :
                                        weatherSpeed <= 20.7 ? 8 : weatherSpeed <= 24.4 ? 9 :
                                                weatherSpeed <= 28.4 ? 10 : weatherSpeed <= 32.6 ? 11 : 12;
    }

    /**
     * Uses a flat 4:3 ratio, the inverse of mbar2mmhg: 760 gives 1013.33.
     */
    public float mmhg2mbar(float mmhg) {
        return 4 * mmhg / 3;
    }

    public float mbar2mmhg(float mbar) {
        return 3 * mbar / 4;
    }

     /**
      * Calendar.HOUR is the 12-hour field (0 to 11), so 14:30:15 gives 2*3600 + 30*60 + 15 = 9015.
      */
     public float date2Second(Calendar calendar){
         return date2Second(calendar.get(Calendar.HOUR),calendar.get(Calendar.MINUTE),calendar.get(Calendar.SECOND));
     }
    public float date2Second(float hour, float minute) {
        return date2Second(hour, minute, 0);
    }
    /**
     * Seconds since the start of the hour count: 1, 30, 0 gives 5400.
     */
    public float date2Second(float hour, float minute, float second) {
        return hour * 3600 + minute * 60 + second;
    }
    
    /**
     * Only an exact match with the 24-hour resource string selects f.a; every other stored value,
     * including the default, goes to f.b.
     */
    public String getTimeDes(Calendar calendar) {
        String hourSystem = Setting.instance.getHourSystem();
        String des24HourSystem = context.getString(R.string.hour_system_24);
        if (hourSystem.equals(des24HourSystem)) {
            return f.a(calendar);
        } else {
            return f.b(calendar);
        }
    }


}
