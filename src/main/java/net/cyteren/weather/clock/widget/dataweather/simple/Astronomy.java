/*
 * Plain holder that PublicWeatherConverter fills with the astronomy object's sunrise and sunset
 * text.
 */
package net.cyteren.weather.clock.widget.dataweather.simple;

public class Astronomy {
	public String sunrise;
	public String sunset;
	
}
