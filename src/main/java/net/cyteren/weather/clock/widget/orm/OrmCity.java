package net.cyteren.weather.clock.widget.orm;

import com.orm.SugarRecord;

import java.util.List;

import net.cyteren.weather.clock.widget.dataweather.city.DataCity;

/**
 * Rows are city records; equality and hashing use only woeid, so two records with the same woeid
 * but different names count as one city. Sugar hashes each record it reads before filling its
 * fields, so a record without a woeid yet must hash and compare too.
 */
public class OrmCity extends SugarRecord {
    public String name;
    public String location1Content;
    public String countryContent;
    public String woeid;
    public double lat;
    public double longt;
    public boolean preferred;

    @Override
    public boolean equals(Object o) {
        if (o instanceof OrmCity) {
            OrmCity city = (OrmCity) o;
            return woeid == null ? city.woeid == null : woeid.equals(city.woeid);
        } else return false;
    }

    @Override
    public int hashCode() {
        return woeid == null ? 0 : woeid.hashCode();
    }

    public static OrmCity getDefaultCity() {
        // The boolean is stored as a number, so "> 0" matches true; only the first preferred row
        // is returned, and null when none is preferred.
        List<OrmCity> list = find(OrmCity.class, "preferred > ?", "0");
        if (list != null && list.size() != 0) {
            return list.get(0);
        }
        return null;
    }

    public OrmCity set(DataCity city) {
        this.preferred = city.preferred;
        this.countryContent = city.countryContent;
        this.lat = city.lat;
        this.longt = city.longt;
        this.location1Content = city.locality1Content;
        this.name = city.name;
        this.woeid = city.woeid;
        return this;
    }

    /**
     * Moves the first preferred city to the front, e.g. [A, B*, C] becomes [B, A, C]; returns
     * null rather than an empty list when no city is stored.
     */
    public static List<OrmCity> listWithPreferredFirst() {
        List<OrmCity> list = listAll(OrmCity.class);
        if (list == null || list.size() == 0) return null;
        for (int i = 0; i < list.size(); i++) {
            OrmCity city = list.get(i);
            if (city.preferred) {
                // The scan stops at the first preferred city, so later preferred rows stay where
                // they are.
                if (i == 0) break;
                list.remove(i);
                list.add(0, city);
                break;
            }
        }
        return list;
    }
}
