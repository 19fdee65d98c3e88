/*
 * Temperatures bound from a JSON temperature object; a field missing from that object, such as
 * high and low in hourly entries, stays 0.
 */
package net.cyteren.weather.clock.widget.dataweather.complate;

/*
{
                        "now": -15,
                        "feelsLike": -23,
                        "high": 1,
                        "low": -1
                    },
 */
public class Temperature {
    public int now;
    public int feelsLike;
    public int high;
    public int low;
}
