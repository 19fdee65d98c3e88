/*
 * Turns a parsed weather response into a SimpleWeatherData. convert walks the query, results and
 * channel objects. It reads wind, atmosphere and astronomy from channel, and condition and
 * forecast from channel's item, then binds each one to its typed class with fastjson by key name.
 * It ends with updateDate, so the returned object already has localDate set on its condition and
 * on every forecast entry.
 */
package net.cyteren.weather.clock.widget.dataweather.simple;

import com.alibaba.fastjson.JSONObject;

public class PublicWeatherConverter {
	public static SimpleWeatherData convert(JSONObject js) {
		JSONObject query = js.getJSONObject("query");
		JSONObject results = query.getJSONObject("results");
		JSONObject channel = results.getJSONObject("channel");

		JSONObject item = channel.getJSONObject("item");
		// The nested objects are read back as JSON text so that parseObject and parseArray can
		// bind them to typed classes.
		String windJson = channel.getString("wind");
		String atmosphereJson = channel.getString("atmosphere");
		String astronomyJson = channel.getString("astronomy");
		String conditionJson = item.getString("condition");
		String forecastJson = item.getString("forecast");

		SimpleWeatherData weatherData = new SimpleWeatherData();
		weatherData.lastBuildDate = channel.getString("lastBuildDate");
		weatherData.wind = JSONObject.parseObject(windJson, Wind.class);
		weatherData.atmosphere = JSONObject.parseObject(atmosphereJson, Atmosphere.class);
		weatherData.astronomy = JSONObject.parseObject(astronomyJson, Astronomy.class);
		weatherData.condition = JSONObject.parseObject(conditionJson, SimpleWeather.class);
		weatherData.forecast = JSONObject.parseArray(forecastJson, SimpleWeather.class);
		weatherData.updateDate();
		return weatherData;
	}
}
