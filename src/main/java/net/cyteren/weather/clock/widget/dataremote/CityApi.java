/*
 * Looks up places on the weather web service, by name text or by latitude and longitude, and turns
 * the JSON through CityConverter into DataCity objects. Both public calls wrap the blocking
 * queryPlaces in fromCallable, so the HTTP request runs only when the Observable is subscribed, on
 * whatever scheduler the subscriber picks.
 */
package net.cyteren.weather.clock.widget.dataremote;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.cyteren.weather.clock.widget.dataweather.city.CityConverter;
import net.cyteren.weather.clock.widget.dataweather.city.DataCity;

import rx.Observable;

/**
 * Places by name or by position (query.results.place).
 */
public class CityApi {

    static List<DataCity> queryPlaces(String... namesAndValues) throws IOException {
        List<DataCity> places = new CityConverter().convertList(JSON.parseObject(WebService.get("/places", namesAndValues)));
        // CityConverter returns null when the response has no place entry, so that case becomes an
        // empty list and callers never get null.
        return places == null ? new ArrayList<DataCity>() : places;
    }

    /**
     * The places whose name matches; none gives an empty list.
     */
    public static Observable<List<DataCity>> queryCityByNameAsyn(final String name, final String lang) {
        return Observable.fromCallable(() -> queryPlaces("text", name, "lang", lang));
    }

    /**
     * The place at that position; none is an error.
     */
    public static Observable<DataCity> getCityByLatLongAsyn(final String lat, final String lon, final String lang) {
        return Observable.fromCallable(() -> {
            List<DataCity> places = queryPlaces("lat", lat, "lon", lon, "lang", lang);
            // An empty result becomes an IOException, which the subscriber receives as onError
            // rather than a null city; when several places match, only the first is used.
            if (places.isEmpty()) {
                throw new IOException("no place at " + lat + "," + lon);
            }
            return places.get(0);
        });
    }
}
