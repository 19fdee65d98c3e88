package net.cyteren.weather.clock.widget.dataweather.city;

import com.a.a.b_2;
import com.a.a.e;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CityConverter {
    /**
     * A b_2 place yields one DataCity per element, and a single e place yields a fixed-size
     * one-element list. Anything else, including no place at all, gives null.
     */
    public List<DataCity> convertList(e json) {
        e results = json.c("query").c("results");
        Object place = results.get("place");
        if (place instanceof b_2) {
            return convertCityList((b_2) place);
        } else if (place instanceof e) {
            return Arrays.asList(new DataCity[]{
                convertCity((e) place)
            });
        } else {
            return null;
        }
    }

    public List<DataCity> convertCityList(b_2 array) {
        List<DataCity> cityList = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            DataCity dataCity = convertCity(array.a(i));
            cityList.add(dataCity);
        }
        return cityList;
    }

    public DataCity convertCity(e json) {
        String name = json.e("name");
        String woeid = json.e("woeid");

        e countryObject = json.c("country");
        e locality1Object = json.c("locality1");
        e admin1Object = json.c("admin1");
        e admin2Object = json.c("admin2");

        DataCity city = new DataCity();
        city.name = name;
        city.woeid = woeid;
        // A missing sub-object leaves the field as "" rather than null.
        city.locality1Content = locality1Object != null ? locality1Object.e("content") : "";
        city.countryContent = countryObject != null ? countryObject.e("content") : "";
        city.admin1Content = admin1Object != null ? admin1Object.e("content") : "";
        city.admin2Content = admin2Object != null ? admin2Object.e("content") : "";

        return city;
    }

    /**
     * Expects place to be a single e, as in the one-place case above.
     */
    public String convertWoeid(e json) {
        return json.c("query").c("results").c("place").e("woeid");
    }
}
