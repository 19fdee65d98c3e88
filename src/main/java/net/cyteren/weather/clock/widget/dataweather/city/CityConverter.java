/*
 * Turns place-search JSON into DataCity objects. convertList reads query.results.place, which may
 * hold a single place object or an array of them, and passes each place to convertCity.
 * convertCity fills the name, the woeid and four address parts. convertWoeid reads only the woeid
 * of a single place.
 */
package net.cyteren.weather.clock.widget.dataweather.city;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CityConverter {
    /**
     * A JSONArray place yields one DataCity per element, and a single JSONObject place yields a fixed-size
     * one-element list. Anything else, including no place at all, gives null.
     */
    public List<DataCity> convertList(JSONObject json) {
        JSONObject results = json.getJSONObject("query").getJSONObject("results");
        Object place = results.get("place");
        if (place instanceof JSONArray) {
            return convertCityList((JSONArray) place);
        } else if (place instanceof JSONObject) {
            return Arrays.asList(new DataCity[]{
                convertCity((JSONObject) place)
            });
        } else {
            return null;
        }
    }

    /**
     * Keeps the array's order with one entry per element, so an empty array gives an empty list
     * that can still be changed.
     */
    public List<DataCity> convertCityList(JSONArray array) {
        List<DataCity> cityList = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            DataCity dataCity = convertCity(array.getJSONObject(i));
            cityList.add(dataCity);
        }
        return cityList;
    }

    public DataCity convertCity(JSONObject json) {
        // lat, longt and preferred are never set here and keep their default values.
        String name = json.getString("name");
        String woeid = json.getString("woeid");

        JSONObject countryObject = json.getJSONObject("country");
        JSONObject locality1Object = json.getJSONObject("locality1");
        JSONObject admin1Object = json.getJSONObject("admin1");
        JSONObject admin2Object = json.getJSONObject("admin2");

        DataCity city = new DataCity();
        city.name = name;
        city.woeid = woeid;
        // A missing address object becomes an empty string, so these four fields are not null just
        // because the object was absent.
        city.locality1Content = locality1Object != null ? locality1Object.getString("content") : "";
        city.countryContent = countryObject != null ? countryObject.getString("content") : "";
        city.admin1Content = admin1Object != null ? admin1Object.getString("content") : "";
        city.admin2Content = admin2Object != null ? admin2Object.getString("content") : "";

        return city;
    }

    /**
     * Expects place to be a single JSONObject, as in the one-place case above.
     */
    public String convertWoeid(JSONObject json) {
        return json.getJSONObject("query").getJSONObject("results").getJSONObject("place").getString("woeid");
    }
}
