/*
 * Caches one raw weather JSON response per woeid in a Sugar table, along with the UTC time it was
 * stored. saveLastWeather replaces whatever rows exist for a woeid with a single new row. The two
 * getters read the first row found for that woeid: one returns the stored record, the other
 * returns it parsed into CompleteWeatherData.
 */
package net.cyteren.weather.clock.widget.orm;

import com.alibaba.fastjson.JSON;
import com.orm.SugarRecord;

import easylib.e.b_2;

import java.util.List;

import net.cyteren.weather.clock.widget.dataweather.complate.CompleteWeatherConverter;
import net.cyteren.weather.clock.widget.dataweather.complate.CompleteWeatherData;

public class PriWeather extends SugarRecord {
    public String woeid;
    public String jsonResponse;
    public long lastUpdateUtcTime;

    public PriWeather set(String woeid, String jsonResponse) {
        this.woeid = woeid;
        this.jsonResponse = jsonResponse;
        return this;
    }

    /**
     * Parses the first matching row's jsonResponse with fastjson and then converts it. Any
     * exception from parsing or converting goes to b_2.a and the method returns null, just as it
     * does for a woeid with no rows.
     */
    public static CompleteWeatherData getLastUpdated(String woeid) {
        List<PriWeather> list = find(PriWeather.class, "woeid = ?", woeid);
        if (list != null && list.size() != 0) {
            CompleteWeatherData data = null;
            try {
                data = CompleteWeatherConverter.convert(JSON.parseObject(list.get(0).jsonResponse));
            } catch (Exception e) {
                b_2.a(e);
            }
            return data;
        }
        return null;
    }

    public static PriWeather getLastUpdateWeather(String woeid) {
        List<PriWeather> list = find(PriWeather.class, "woeid = ?", woeid);
        if (list != null && list.size() != 0) {
            return list.get(0);
        }
        return null;
    }

    /**
     * Deleting first, when the count shows rows exist, means a read afterwards finds only the row
     * written here, not an older response.
     */
    public static void saveLastWeather(String woeid, String jsonResponse, long utcTime) {
        if (count(PriWeather.class, "woeid = ?", new String[]{woeid}) > 0)
            deleteAll(PriWeather.class, "woeid = ?", woeid);
        PriWeather weather = new PriWeather().set(woeid, jsonResponse);
        weather.lastUpdateUtcTime = utcTime;
        save(weather);
    }
}
