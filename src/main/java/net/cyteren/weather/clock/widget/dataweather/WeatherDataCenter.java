/*
 * Keeps each city's weather in memory, keyed by woeid, and refreshes it from two remote sources. A
 * refresh first asks YahooPrivateApi for complete data and, if that request errors, falls back to
 * YahooPublicApi for simple data. Either success stores a new WeatherInfo in dataMap and posts
 * "a_city_weather_loaded" with the woeid on RxBus; a failed public request posts
 * "a_city_weather_error". Reads check the map first and, when it has no entry, rebuild a
 * WeatherInfo from the last saved PriWeather or PubWeather JSON. refreshWeatherWithTimeLimit skips
 * the network when the known data does not need a refresh.
 */
package net.cyteren.weather.clock.widget.dataweather;

import com.alibaba.fastjson.JSON;

import easylib.e.b_2;
import easylib.e.d;
import easylib.e.f;

import java.util.HashMap;
import java.util.Map;

import net.cyteren.weather.clock.widget.dataremote.YahooPrivateApi;
import net.cyteren.weather.clock.widget.dataremote.YahooPublicApi;
import net.cyteren.weather.clock.widget.dataweather.complate.CompleteWeatherConverter;
import net.cyteren.weather.clock.widget.dataweather.complate.CompleteWeatherData;
import net.cyteren.weather.clock.widget.dataweather.simple.PublicWeatherConverter;
import net.cyteren.weather.clock.widget.dataweather.simple.SimpleWeatherData;
import net.cyteren.weather.clock.widget.function.FlurryEvent;
import net.cyteren.weather.clock.widget.function.RxBus;
import net.cyteren.weather.clock.widget.orm.OrmCity;
import net.cyteren.weather.clock.widget.orm.PriWeather;
import net.cyteren.weather.clock.widget.orm.PubWeather;
import net.cyteren.weather.clock.widget.pages.weather.WeatherInfo;

import rx.Subscriber;

/**
 * 存储天气数据，只有刷新时才会最新天气数据。
 */
public class WeatherDataCenter {

    /**
     * Created lazily; getWeatherDataCenter is synchronized so that concurrent first calls still
     * build only one instance.
     */
    static private WeatherDataCenter weatherDataCenter;

    public static synchronized WeatherDataCenter getWeatherDataCenter() {
        if (weatherDataCenter == null) {
            weatherDataCenter = new WeatherDataCenter();
        }
        return weatherDataCenter;
    }

    private WeatherDataCenter() {
        // Runs once, when the single instance is first built, so the instance is registered with
        // RxBus only once.
        RxBus.get().register(this);
    }

    /**
     * Only successful network refreshes put entries here; within this class entries are replaced
     * and never removed.
     */
    Map<String, WeatherInfo> dataMap = new HashMap<>(10);

    public WeatherInfo getWeatherInfo(OrmCity city) {
        if (city == null) {
            return null;
        }
        return dataMap.get(city.woeid);
    }

    /**
     * Falls back to saved data when nothing is cached. That result is not added to dataMap, so
     * every call parses the stored JSON again.
     */
    public WeatherInfo getLastWeatherInfo(OrmCity city) {
        if (city == null) {
            return null;
        }

        WeatherInfo weatherInfo = dataMap.get(city.woeid);

        if (weatherInfo != null) {
            return weatherInfo;
        }

        return getLastSaveWeather(city);
    }

    /**
     * Prefers the saved complete (private) response over the saved simple (public) one. If either
     * conversion throws, the exception is passed to b_2.a and the next source is tried; null means
     * neither gave a result. city is dereferenced at once, so it must not be null.
     */
    public WeatherInfo getLastSaveWeather(OrmCity city) {
        PriWeather priWeather = PriWeather.getLastUpdateWeather(city.woeid);

        if (priWeather != null) {
            try {
                CompleteWeatherData lastData = CompleteWeatherConverter.convert(JSON.parseObject(priWeather.jsonResponse));
                WeatherInfo weatherInfo = new WeatherInfo();
                weatherInfo.set(lastData);
                // Uses the update time stored with the saved row, not a new one.
                weatherInfo.setLastUpdateUtcTime(priWeather.lastUpdateUtcTime);
                return weatherInfo;
            } catch (Exception e) {
                b_2.a(e);
            }
        }

        PubWeather pubWeather = PubWeather.getLastUpdatedWeather(city.woeid);

        if (pubWeather != null) {
            try {
                SimpleWeatherData simpleWeatherData = PublicWeatherConverter.convert(JSON.parseObject(pubWeather.jsonResponse));
                WeatherInfo weatherInfo = new WeatherInfo();
                weatherInfo.set(simpleWeatherData);
                weatherInfo.setLastUpdateUtcTime(pubWeather.lastUpdateUtcTime);
                return weatherInfo;
            } catch (Exception e) {
                b_2.a(e);
            }
        }

        return null;
    }


    /**
     * This is the last path tried, so unlike the private path it posts the error event when the
     * request fails.
     */
    public void refreshWeatherWithPublic(final OrmCity ormCity) {
        final String woeid = ormCity.woeid;
        YahooPublicApi.getWeatherDataAsyn(woeid)
                .compose(d.a())
                .subscribe(new Subscriber<SimpleWeatherData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        b_2.a(e);
                        publishError(woeid);
                        FlurryEvent.refreshCityWeatherPublic(ormCity.name, woeid, false);
                    }

                    @Override
                    public void onNext(SimpleWeatherData simpleWeatherData) {
                        WeatherInfo weatherInfo = new WeatherInfo();
                        weatherInfo.set(simpleWeatherData);
                        // Network results take their update time from f.a(), while data rebuilt
                        // from storage keeps its saved time.
                        weatherInfo.setLastUpdateUtcTime(f.a());
                        dataMap.put(woeid, weatherInfo);
                        // Posts only after the map holds the new entry, so listeners that call
                        // getWeatherInfo on the event find it.
                        publishLoaded(woeid);
                        FlurryEvent.refreshCityWeatherPublic(ormCity.name, woeid, true);
                        FlurryEvent.weatherConditionCode(weatherInfo.conditionCode);
                    }
                });
    }

    /**
     * A null city is dropped here, whereas refreshWeatherWithPublic reads ormCity.woeid directly.
     */
    public void refreshWeatherWithPrivate(final OrmCity ormCity) {
        if (ormCity == null) return;
        final String woeid = ormCity.woeid;
        YahooPrivateApi.getWeatherDataAsyn(woeid)
                .compose(d.a())
                .subscribe(new Subscriber<CompleteWeatherData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        b_2.a(e);
                        FlurryEvent.refreshCityWeatherPrivate(ormCity.name, woeid, false);
                        // This path posts no error event; the public request that follows decides
                        // whether listeners get the loaded or the error event.
                        refreshWeatherWithPublic(ormCity);
                    }

                    @Override
                    public void onNext(CompleteWeatherData completeWeatherData) {

                        WeatherInfo weatherInfo = new WeatherInfo();
                        weatherInfo.set(completeWeatherData);
                        weatherInfo.setLastUpdateUtcTime(f.a());
                        dataMap.put(woeid, weatherInfo);
                        publishLoaded(woeid);
                        FlurryEvent.refreshCityWeatherPrivate(ormCity.name, woeid, true);
                        FlurryEvent.weatherConditionCode(weatherInfo.conditionCode);
                    }
                });
    }

    /**
     * Goes to the network only when there is no data at all, in memory or saved, or when
     * needRefresh is true. A null city gets null from getLastWeatherInfo and is then dropped by
     * refreshWeatherWithPrivate.
     */
    public void refreshWeatherWithTimeLimit(final OrmCity ormCity) {
        final WeatherInfo weatherInfo = getLastWeatherInfo(ormCity);

        if (weatherInfo == null) {
            refreshWeatherWithPrivate(ormCity);
        } else if (weatherInfo.needRefresh()) {
            refreshWeatherWithPrivate(ormCity);
        } else {
            // If the data came from storage, dataMap still has no entry for this woeid, so only
            // getLastWeatherInfo finds it.
            publishLoaded(ormCity.woeid);
        }
    }

    /**
     * Event names are plain strings, so subscribers must use exactly the same text.
     */
    private void publishLoaded(String woeid) {
        RxBus.get().post("a_city_weather_loaded", woeid);
    }

    private void publishError(String woeid) {
        RxBus.get().post("a_city_weather_error", woeid);
    }

}
