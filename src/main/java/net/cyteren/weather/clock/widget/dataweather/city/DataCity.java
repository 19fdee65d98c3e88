/*
 * Holds a city's name, woeid and address parts, filled from JSON or copied from an OrmCity through
 * set and convert. Equality and the hash code depend only on woeid. Two entries with different
 * names but the same woeid therefore count as duplicates in sets and maps. woeid must be non-null
 * before either equals or hashCode is called.
 */
package net.cyteren.weather.clock.widget.dataweather.city;

import java.util.ArrayList;
import java.util.List;

import net.cyteren.weather.clock.widget.orm.OrmCity;

public class DataCity {
    public String name;
    public String woeid;
    public String locality1Content;
    public String countryContent;

    public boolean preferred;

    public double lat;
    public double longt;

    public String admin1Content;
    public String admin2Content;

    public DataCity() {

    }

    public DataCity(String name, String woeid, String locality1Content, String countryContent) {
        this.name = name;
        this.woeid = woeid;
        this.locality1Content = locality1Content;
        this.countryContent = countryContent;
    }

    /**
     * Copies only the name, the woeid and two address parts; admin1Content, admin2Content, the
     * coordinates and preferred keep their current values. It returns this, so convert can build
     * and fill each entry in one step.
     */
    public DataCity set(OrmCity ormCity) {
        this.name = ormCity.name;
        this.woeid = ormCity.woeid;
        this.locality1Content = ormCity.location1Content;
        this.countryContent = ormCity.countryContent;
        return this;
    }

    /**
     * Builds one new DataCity per OrmCity, in list order.
     */
    public static List<DataCity> convert(List<OrmCity> ormCityList) {
        List<DataCity> cityList = new ArrayList<>(ormCityList.size());
        for (int i = 0; i < ormCityList.size(); i++) {
            cityList.add(new DataCity().set(ormCityList.get(i)));
        }
        return cityList;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DataCity)) {
            return false;
        }
        DataCity other = (DataCity) o;
        return woeid.equals(other.woeid);
    }

    @Override
    public int hashCode() {
        return woeid.hashCode();
    }
}
