/*
 * Result of CompleteWeatherConverter.convert, with all parts of one parsed response, including the
 * condition texts keyed by condition code.
 */
package net.cyteren.weather.clock.widget.dataweather.complate;

import java.util.List;
import java.util.Map;

public class CompleteWeatherData {
    public CompleteWeather observation;
    public List<CompleteWeather> hourly;
    public List<CompleteWeather> daily;
    public List<Precipitation> precipitations;
    public SunAndMoon sunAndMoon;
    public Map<String, String> conditionMap;
}
