/*
 * One weather entry, used for the current condition and for each forecast day, with values bound
 * from JSON and a localDate set by SimpleWeatherData. getDateForCondition cuts the day, month and
 * year out of a longer timestamp and hands them to getDateForForecast, which parses them and looks
 * the month up in monthEnglishSummary.
 */
package net.cyteren.weather.clock.widget.dataweather.simple;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import net.cyteren.weather.clock.widget.function.ConditionHelper;

public class SimpleWeather {
	static List<String> monthEnglishSummary = Arrays.asList("Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul",
			"Aug", "Sep", "Oct", "Nov", "Dec");
	public int code;
	public String date;
	public String day;
	public int high;
	public int low;
	public int temp;
	public String text;

	public Calendar localDate;


	public String getAppConditionDes() {
		return ConditionHelper.getConditionDesStatic(code);
	}
	public void updateForecastDate() {

	}
	public void updateConditionDate() {

	}

	public Calendar getDateForCondition() {
		return getDateForCondition(date);
	}

	// takes the "day month year" part after the comma
	public static Calendar getDateForCondition(String dateStr) {
		int index = dateStr.indexOf(',');
		// Starts two characters past the comma and ends at the fourth space after that point, so
		// 'Day, DD Mon YYYY hh:mm am' yields 'DD Mon YYYY hh:mm'. The time token is then ignored,
		// and text with fewer spaces makes substring throw.
		String yDateStr = dateStr.substring(index + 2, dateStr.indexOf(' ', dateStr.indexOf(' ', dateStr.indexOf
				(' ', dateStr.indexOf(' ', index + 2) + 1) + 1) + 1));
		return getDateForForecast(yDateStr);
	}

	public Calendar getDateForForecast() {
		return getDateForForecast(date);
	}

	// dd MMM yyyy
	public static Calendar getDateForForecast(String dateStr) {
		// Starts from the current moment, so only year, month and day are replaced and the time of
		// day stays that of the call.
		Calendar calendar = Calendar.getInstance();
		String[] d = dateStr.split(" ");
		int day = Integer.parseInt(d[0]);
		int month = convertMonth(d[1]);
		int year = Integer.parseInt(d[2]);
		calendar.set(year, month, day);
		return calendar;
	}

	public static int convertMonth(String month) {
		// The list position matches Calendar's 0-based months, so 'Mar' gives 2; an unknown or
		// differently cased name gives -1.
		return monthEnglishSummary.indexOf(month);
	}
}
