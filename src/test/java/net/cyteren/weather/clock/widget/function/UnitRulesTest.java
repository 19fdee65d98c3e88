/*
 * Tests BaseHelper's display strings as each unit stored in the shared Setting.instance changes,
 * and the unit defaults Setting picks from the default locale. Locale.setDefault is process-wide,
 * so the After method puts it back to US, the locale that the first defaults assertion starts
 * from.
 */
package net.cyteren.weather.clock.widget.function;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import net.cyteren.weather.clock.widget.AppTest;
import net.cyteren.weather.clock.widget.function.datahelper.BaseHelper;

import org.junit.After;
import org.junit.Test;

/**
 * BaseHelper's conversions from Fahrenheit, mph, miles and mbar, and Setting's locale defaults.
 */
public class UnitRulesTest extends AppTest {
    /**
     * Both are app-wide instances set up when the application starts, so the unit setters below
     * change what this helper returns.
     */
    final BaseHelper helper = BaseHelper.getBaseHelper();
    final Setting setting = Setting.instance;

    @After
    public void restoreLocale() {
        Locale.setDefault(Locale.US);
    }

    @Test
    public void temperaturesRoundToCelsiusOrStayFahrenheit() {
        setting.setTempUnit("°C");
        // Fahrenheit to Celsius, rounded: 50 gives 10, 33 gives 0.56 and so 1, 0 gives -17.8 and
        // so -18. 47 and 38 give 8.3 and 3.3, shown as 8 and 3.
        assertEquals("10°", helper.getTemperatureDesWithF(50));
        assertEquals("1°", helper.getTemperatureDesWithF(33));
        assertEquals("-18°", helper.getTemperatureDesWithF(0));
        assertEquals("8° / 3°", helper.getHighLowTemperatureDes(47, 38));
        setting.setTempUnit("°F");
        assertEquals("47° / 38°", helper.getHighLowTemperatureDes(47, 38));
    }

    @Test
    public void windSpeedsConvertAndBeaufortLevelsChangeAtTheirEdges() {
        setting.setWindSpeedUnit("km/h");
        // 10 mph times 1.609 is about 16.1 km/h, shown as 16. 20 mph lies in Beaufort 5, which
        // spans 19 to 24 mph.
        assertEquals("16 km/h", helper.getWindSpeedDesWithMile(10).toString());
        setting.setWindSpeedUnit("Beaufort");
        assertEquals("5 Beaufort", helper.getWindSpeedDesWithMile(20).toString());
        // The level edges: below 1 mph is 0, 1 mph is 1, 4 mph is 2, 72 mph is 11 and 73 mph
        // reaches 12.
        assertEquals(0, helper.computeWindLevel(0));
        assertEquals(1, helper.computeWindLevel(1));
        assertEquals(2, helper.computeWindLevel(4));
        assertEquals(11, helper.computeWindLevel(72));
        assertEquals(12, helper.computeWindLevel(73));
    }

    @Test
    public void windDirectionsFallIntoFifteenDegreeSectorsClockwiseFromNorth() {
        // N covers up to 7 degrees and 8 starts N by E. 352 is still N by W, while 353 and 360
        // fall back to N.
        assertEquals("N", helper.getWindDirectDes(7));
        assertEquals("N by E", helper.getWindDirectDes(8));
        assertEquals("NE", helper.getWindDirectDes(45));
        assertEquals("E by S", helper.getWindDirectDes(100));
        assertEquals("S", helper.getWindDirectDes(180));
        assertEquals("W", helper.getWindDirectDes(270));
        assertEquals("N by W", helper.getWindDirectDes(352));
        assertEquals("N", helper.getWindDirectDes(353));
        assertEquals("N", helper.getWindDirectDes(360));
    }

    @Test
    public void pressureAndVisibilityFollowTheirUnits() {
        setting.setPressureUnit("hPa");
        // 1013.9 hPa rounds to 1014. 1013 mbar is about 759.8 mmHg, shown as 760, and about 29.9
        // inHg, shown as 30. 6.2 miles is about 9.98 km, shown as 10, or 6 in miles.
        assertEquals("1014hPa", helper.getPressureDesWithMbar(1013.9f));
        setting.setPressureUnit("mmHg");
        assertEquals("760mmHg", helper.getPressureDesWithMbar(1013));
        setting.setPressureUnit("inHg");
        assertEquals("30inHg", helper.getPressureDesWithMbar(1013));
        setting.setLengthUnit("km");
        assertEquals("10km", helper.getVisibilityDesWithMile(6.2f));
        setting.setLengthUnit("mi");
        assertEquals("6mi", helper.getVisibilityDesWithMile(6.2f));
    }

    @Test
    public void daysAreTodayOrTheirWeekday() {
        Calendar today = Calendar.getInstance();
        Calendar day = (Calendar) today.clone();
        // The same calendar date gives Today and the next day gives its short US weekday name.
        // getDayDes gives month/day without leading zeros.
        assertEquals("Today", helper.getWeekDayDes(today, day));
        day.add(Calendar.DAY_OF_YEAR, 1);
        assertEquals(new SimpleDateFormat("EEE", Locale.US).format(day.getTime()), helper.getWeekDayDes(today, day));
        day.set(2026, Calendar.MARCH, 5);
        assertEquals("3/5", helper.getDayDes(day));
    }

    String[] defaults() {
        // The order is temperature, wind speed, length, pressure.
        return new String[]{setting.getTempUnit(), setting.getWindSpeedUnit(), setting.getLengthUnit(), setting.getPressureUnit()};
    }

    @Test
    public void unitDefaultsFollowTheLocaleUntilAUnitIsStored() {
        // US gives imperial units with inHg and UK gives metric with hPa. ru-RU gives mmHg, and
        // es-US gives mbar while keeping °F, so the pressure default depends on the language as
        // well as the country.
        assertEquals(String.join(",", "°F", "mph", "mi", "inHg"), String.join(",", defaults()));
        Locale.setDefault(Locale.UK);
        assertEquals(String.join(",", "°C", "km/h", "km", "hPa"), String.join(",", defaults()));
        Locale.setDefault(new Locale("ru", "RU"));
        assertEquals("mmHg", setting.getPressureUnit());
        Locale.setDefault(new Locale("es", "US"));
        assertEquals("mbar", setting.getPressureUnit());
        assertEquals("°F", setting.getTempUnit());
        // Once a unit is stored it wins over the locale: °C stays after the switch back to US.
        // Under US the 24-hour setting is false.
        setting.setTempUnit("°C");
        Locale.setDefault(Locale.US);
        assertEquals("°C", setting.getTempUnit());
        assertEquals(false, setting.isUse24HourSystem());
    }
}
