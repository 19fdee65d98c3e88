package net.cyteren.weather.clock.widget.dataweather.simple;

import com.a.a.e;

public class PublicWeatherConverter {
	/**
	 * Expects query.results.channel nesting, with wind, atmosphere and astronomy on channel and
	 * condition and forecast on channel.item.
	 */
	public static SimpleWeatherData convert(e js) {
		SimpleWeatherData weatherData = null;
		e query = js.c("query");
		e results = query.c("results");
		e channel = results.c("channel");

		e item = channel.c("item");
		String windJson = channel.e("wind");
		String atmosphereJson = channel.e("atmosphere");
		String astronomyJson = channel.e("astronomy");
		String conditionJson = item.e("condition");
		String forecastJson = item.e("forecast");

		weatherData = new SimpleWeatherData();
		weatherData.lastBuildDate = channel.e("lastBuildDate");
		weatherData.wind = e.a(windJson, Wind.class);
		weatherData.atmosphere = e.a(atmosphereJson, Atmosphere.class);
		weatherData.astronomy = e.a(astronomyJson, Astronomy.class);
		weatherData.condition = e.a(conditionJson, SimpleWeather.class);
		weatherData.forecast = e.b(forecastJson, SimpleWeather.class);
		// Must run last, because updateDate reads both condition and forecast.
		weatherData.updateDate();
		return weatherData;
	}
}
