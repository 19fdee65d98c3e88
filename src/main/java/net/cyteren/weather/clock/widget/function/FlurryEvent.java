/*
 * Static helpers that each pass a fixed event name to a_2.a, some followed by alternating key and
 * value strings. The addCity variants all go through addCity and differ only in their from label.
 * Success flags are sent as the words success or failed rather than as booleans, and every value
 * passed is a String.
 */
package net.cyteren.weather.clock.widget.function;

import easylib.d.a_2;

public class FlurryEvent {
	public static void showAdmobAd() {
		a_2.a("showAdmobAd");
	}

	public static void openAdmobAd() {
		a_2.a("openAdmobAd");
	}

	public static void showAdmobBannerAd() {
		a_2.a("showAdmobBannerAd");
	}

	public static void openAdmobBannerAd() {
		a_2.a("openAdmobBannerAd");
	}

	public static void addCity(String cityName, String woeid, boolean
			succeeded, String fromLabel) {
		// Arguments after the event name pair up as key then value: name, woeid, success and from.
		a_2.a("addCity", "name", cityName, "woeid", woeid, "success", succeeded ? "success"
				: "failed", "from", fromLabel);
	}

	public static void addCityLocate(String cityName, String woeid, boolean
			succeeded) {
		addCity(cityName, woeid, succeeded, "fromLocate");
	}

	public static void addCitySearch(String cityName, String woeid, boolean
			succeeded) {
		addCity(cityName, woeid, succeeded, "fromSearch");
	}

	public static void addCityHot(String cityName, String woeid, boolean
			succeeded) {
		addCity(cityName, woeid, succeeded, "fromHotLocation");
	}


	public static void refreshCityWeatherPublic(String cityName, String woeid,
																							boolean
			succeeded) {
		// Sends the same key and value pairs as refreshCityWeatherPrivate; only the event name
		// differs.
		a_2.a("refreshCityWeatherPublic", "name", cityName, "woeid", woeid, "success", succeeded ? "success"
				: "failed");
	}

	public static void refreshCityWeatherPrivate(String cityName, String woeid,
																							 boolean
			succeeded) {
		a_2.a("refreshCityWeatherPrivate", "name", cityName, "woeid", woeid,
				"success", succeeded ? "success" : "failed");
	}

	public static void userRefreshWeather() {
		// Recorded under the event name recommendItemClick.
		a_2.a("recommendItemClick");
	}

	public static void setPreferredCity(String cityName, String woeid) {
		a_2.a("setPreferredCity", "name", cityName, "woeid", woeid);
	}


	public static void weatherConditionCode(int code) {
		// The int code is turned into text to match the String values that the other calls pass.
		a_2.a("weatherConditionCode", "code", String.valueOf(code));
	}

	public static void enterFromNotification() {
		a_2.a("enterFromNotification");
	}

	public static void enterFromHome() {
		a_2.a("enterFromHome");

	}

	public static void showWeatherDetail() {
		a_2.a("showWeatherDetail");
	}

	public static void showCityList() {
		a_2.a("showCityList");
	}

	public static void changeUnit(String name, String value) {
		a_2.a("changeUnit", "name", name, "value", value);

	}


}
