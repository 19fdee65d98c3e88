/*
 * Holds one converted weather response and derives times from it. updateDate stamps each localDate
 * from the device clock: the condition gets today, and each forecast entry gets one more day per
 * list position. getLocalTime parses lastBuildDate's date and 12-hour clock into a Calendar, and
 * getLocalTimeDateObject copies that Calendar into a DateObject.
 */
package net.cyteren.weather.clock.widget.dataweather.simple;

import java.util.Calendar;
import java.util.List;

import net.cyteren.weather.clock.widget.dataweather.DateObject;

public class SimpleWeatherData {
	public Astronomy astronomy;
	public Atmosphere atmosphere;
	public SimpleWeather condition;
	public List<SimpleWeather> forecast;
	public String lastBuildDate;
	public Wind wind;

	public void updateDate() {
		// Both condition and forecast must be non-null by this point.
		condition.localDate = Calendar.getInstance();
		SimpleWeather w;
		for (int i = 0; i < forecast.size(); i++) {
			w = forecast.get(i);
			w.localDate = Calendar.getInstance();
			// Calendar is lenient by default, so a day-of-year past the year's end rolls over:
			// entry 2 set on day 365 of a non-leap year lands on day 2 of the next year.
			w.localDate.set(Calendar.DAY_OF_YEAR, w.localDate.get(Calendar.DAY_OF_YEAR) + i);
		}
	}

	// time part: hh:mm am|pm
	public Calendar getLocalTime() {
		Calendar dateForCondition = SimpleWeather.getDateForCondition(lastBuildDate);
		// Takes the first ':' as the time separator, with the am/pm marker one space after the
		// minutes, so '03:40 pm' gives hh '03', mm '40' and am 'pm'.
		int i = lastBuildDate.indexOf(":");
		String hh = lastBuildDate.substring(i - 2, i);
		String mm = lastBuildDate.substring(i + 1, i + 3);
		String am = lastBuildDate.substring(i + 4, i + 6).toLowerCase();
		int hhi = Integer.parseInt(hh);
		// A pm hour below 12 gets 12 added, so 03 pm becomes 15, and 12 am becomes 0; other hours
		// stay as read.
		dateForCondition.set(Calendar.HOUR_OF_DAY, (am.equals("pm") && hhi < 12) ? hhi + 12 : (am.equals("am") && hhi == 12) ? 0 : hhi);
		// Seconds and milliseconds keep the values from when getDateForForecast created the
		// Calendar.
		dateForCondition.set(Calendar.MINUTE, Integer.parseInt(mm));

		return dateForCondition;
	}

	/**
	 * getLocalTime returned as fields. The month is 0-based from Calendar, and seconds are always
	 * 0.
	 */
	public DateObject getLocalTimeDateObject() {
		Calendar localTime = getLocalTime();

		DateObject dateObject = new DateObject();
		dateObject.year = localTime.get(Calendar.YEAR);
		dateObject.month = localTime.get(Calendar.MONTH);
		dateObject.day = localTime.get(Calendar.DATE);
		dateObject.hh = localTime.get(Calendar.HOUR_OF_DAY);
		dateObject.mm = localTime.get(Calendar.MINUTE);
		dateObject.ss = 0;

		return dateObject;
	}
}
