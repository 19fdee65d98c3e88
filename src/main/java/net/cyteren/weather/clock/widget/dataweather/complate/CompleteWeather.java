/*
 * One weather reading, bound from JSON, used both for the current observation and for each hourly
 * and daily forecast entry. Its helpers give the pressure scaled to hPa and a condition text that
 * ConditionHelper looks up by condition code.
 */
package net.cyteren.weather.clock.widget.dataweather.complate;

import net.cyteren.weather.clock.widget.function.ConditionHelper;

public class CompleteWeather {
    public Temperature temperature;
    public int conditionCode;
    public String conditionDescription;
    public ObservationTime observationTime;
    public ObservationTime localTime;
    public int precipitationProbability;
    public int humidity;
    public float visibility;
    public float barometricPressure;
    public int windDirection;
    public String windDirectionCode;
    public int windSpeed;

    public float getHPa() {
        // Scales the stored value by 33.864: 29.29 gives about 991.9.
        return barometricPressure * 33.864f;
    }

    public String getAppConditionDes() {
        return ConditionHelper.getConditionDesStatic(conditionCode);
    }
}
