/*
 * Checks the city and weather storage rules against the database: cities come back with the
 * preferred one first, and a second save of a response for the same woeid replaces the first
 * instead of adding a row, in both the PriWeather and PubWeather tables. Each test starts with no
 * rows, so the first asserts see nothing stored.
 */
package net.cyteren.weather.clock.widget.orm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;

import net.cyteren.weather.clock.widget.AppTest;

import org.junit.Test;

/**
 * Saved cities and kept responses.
 */
public class StorageRulesTest extends AppTest {

    /**
     * Collects only the names so the list order can be compared in one assert.
     */
    List<String> names(List<OrmCity> cities) {
        List<String> names = new ArrayList<>();
        for (OrmCity city : cities) names.add(city.name);
        return names;
    }

    @Test
    public void thePreferredCityComesFirst() {
        assertNull(OrmCity.listWithPreferredFirst());
        assertNull(OrmCity.getDefaultCity());
        saveCity("1", "A", false);
        saveCity("2", "B", true);
        saveCity("3", "C", false);
        assertEquals(List.of("B", "A", "C"), names(OrmCity.listWithPreferredFirst()));
        assertEquals("B", OrmCity.getDefaultCity().name);
        // A new OrmCity holding only woeid "3" is found in the list although the stored one has
        // name "C", so equality here does not compare names.
        OrmCity sameWoeid = new OrmCity();
        sameWoeid.woeid = "3";
        assertEquals(true, OrmCity.listAll(OrmCity.class).contains(sameWoeid));
    }

    @Test
    public void eachCityKeepsOnlyItsLastResponse() {
        // Two saves for woeid "1" at times 10 and then 20 must leave one row holding time 20; the
        // save for woeid "2" shows that the count filters by woeid.
        PriWeather.saveLastWeather("1", "{\"first\":1}", 10);
        PriWeather.saveLastWeather("1", "{\"second\":1}", 20);
        PriWeather.saveLastWeather("2", "{}", 30);
        assertEquals(1, PriWeather.count(PriWeather.class, "woeid = ?", new String[]{"1"}));
        assertEquals(20, PriWeather.getLastUpdateWeather("1").lastUpdateUtcTime);
        PubWeather.saveLastWeather("1", "{\"first\":1}", 10);
        PubWeather.saveLastWeather("1", "{\"second\":1}", 20);
        assertEquals(1, PubWeather.count(PubWeather.class));
        assertEquals("{\"second\":1}", PubWeather.getLastUpdatedWeather("1").jsonResponse);
    }
}
