/*
 * Fetches the complete weather for a woeid inside an Observable and converts the JSON body with
 * CompleteWeatherConverter. It then stores the raw body through PriWeather.saveLastWeather,
 * together with the value of f.a().
 */
package net.cyteren.weather.clock.widget.dataremote;

import com.alibaba.fastjson.JSON;

import easylib.e.f;

import java.io.IOException;

import net.cyteren.weather.clock.widget.dataweather.complate.CompleteWeatherConverter;
import net.cyteren.weather.clock.widget.dataweather.complate.CompleteWeatherData;
import net.cyteren.weather.clock.widget.orm.PriWeather;

import rx.Observable;

/**
 * The complete weather (data.weathers); each response is kept for offline use.
 */
public class YahooPrivateApi {

    public static Observable<CompleteWeatherData> getWeatherDataAsyn(final String woeid) {
        return Observable.fromCallable(() -> {
            String body = WebService.get("/weather/complete", "woeid", woeid);
            CompleteWeatherData data = CompleteWeatherConverter.convert(JSON.parseObject(body));
            // A body that converts to null raises an IOException before anything is saved, so only
            // convertible bodies are stored.
            if (data == null) {
                throw new IOException("no complete weather for " + woeid);
            }
            PriWeather.saveLastWeather(woeid, body, f.a());
            return data;
        });
    }
}
