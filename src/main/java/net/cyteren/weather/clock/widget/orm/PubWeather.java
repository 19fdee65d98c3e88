/*
 * Stores the latest raw JSON response for each woeid together with its UTC timestamp, in Sugar's
 * table for this class. Writers go through saveLastWeather, which deletes earlier rows for the
 * woeid before saving one. Readers fetch the first row for a woeid, either as the record itself or
 * as SimpleWeatherData built by PublicWeatherConverter.
 */
package net.cyteren.weather.clock.widget.orm;

import com.alibaba.fastjson.JSON;
import com.orm.SugarRecord;

import easylib.e.b_2;

import java.util.List;

import net.cyteren.weather.clock.widget.dataweather.simple.PublicWeatherConverter;
import net.cyteren.weather.clock.widget.dataweather.simple.SimpleWeatherData;

public class PubWeather extends SugarRecord {
    public String woeid;
    public String jsonResponse;
    public long lastUpdateUtcTime;

    public PubWeather set(String woeid, String jsonResponse) {
        this.woeid = woeid;
        this.jsonResponse = jsonResponse;
        return this;
    }

    /**
     * Returns null both when no row matches and when fastjson or the converter throws. In the
     * second case the exception goes to b_2.a instead of reaching the caller.
     */
    public static SimpleWeatherData getLastUpdated(String woeid) {
        List<PubWeather> list = find(PubWeather.class, "woeid = ?", woeid);
        if (list != null && list.size() != 0) {
            SimpleWeatherData data = null;
            try {
                data = PublicWeatherConverter.convert(JSON.parseObject(list.get(0).jsonResponse));
            } catch (Exception e) {
                b_2.a(e);
            }
            return data;
        }
        return null;
    }

    public static PubWeather getLastUpdatedWeather(String woeid) {
        List<PubWeather> list = find(PubWeather.class, "woeid = ?", woeid);
        if (list != null && list.size() != 0) {
            return list.get(0);
        }
        return null;
    }

    /**
     * After this call, the only row left for the woeid is the new one, so both getters read the
     * response saved here.
     */
    public static void saveLastWeather(String woeid, String jsonResponse, long utcTime) {
        if (count(PubWeather.class, "woeid = ?", new String[]{woeid}) > 0)
            deleteAll(PubWeather.class, "woeid = ?", woeid);
        PubWeather weather = new PubWeather().set(woeid, jsonResponse);
        weather.lastUpdateUtcTime = utcTime;
        save(weather);
    }
}
