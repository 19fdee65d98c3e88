/*
 * Plain holder that PublicWeatherConverter fills from the atmosphere object by matching key names.
 */
package net.cyteren.weather.clock.widget.dataweather.simple;

public class Atmosphere {
	public int humidity;
	public float pressure;
	public int rising;
	public float visibility;
}
