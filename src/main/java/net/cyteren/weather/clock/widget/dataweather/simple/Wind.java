/*
 * Plain holder that PublicWeatherConverter fills from the wind object's chill, direction and speed
 * numbers.
 */
package net.cyteren.weather.clock.widget.dataweather.simple;

public class Wind {
	public int chill;
	public int direction;
	public int speed;
}
