/*
 * One precipitation time slot, kept as its raw timeSlot text, with its probability.
 */
package net.cyteren.weather.clock.widget.dataweather.complate;

public class Precipitation {
    public String timeSlot;
    public int probability;
}
