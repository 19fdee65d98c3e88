/*
 * Fetches the simple forecast for a woeid, converts it with PublicWeatherConverter and stores the
 * raw body through PubWeather.saveLastWeather, together with the value of f.a(). getWeatherData
 * blocks the calling thread, while getWeatherDataAsyn defers the same call until subscription.
 */
package net.cyteren.weather.clock.widget.dataremote;

import com.alibaba.fastjson.JSON;

import easylib.e.f;

import java.io.IOException;

import net.cyteren.weather.clock.widget.dataweather.simple.PublicWeatherConverter;
import net.cyteren.weather.clock.widget.dataweather.simple.SimpleWeatherData;
import net.cyteren.weather.clock.widget.orm.PubWeather;

import rx.Observable;

/**
 * The simple forecast (query.results.channel); each response is kept for offline use.
 */
public class YahooPublicApi {

    public static SimpleWeatherData getWeatherData(String woeid) throws IOException {
        String body = WebService.get("/weather/simple", "woeid", woeid);
        SimpleWeatherData data = PublicWeatherConverter.convert(JSON.parseObject(body));
        // The body is saved whatever the converter returned, and that result is passed back
        // unchanged.
        PubWeather.saveLastWeather(woeid, body, f.a());
        return data;
    }

    public static Observable<SimpleWeatherData> getWeatherDataAsyn(final String woeid) {
        return Observable.fromCallable(() -> getWeatherData(woeid));
    }
}
