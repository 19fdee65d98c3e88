/*
 * Callback interface whose single method receives updated data as a plain Object.
 */
package net.cyteren.weather.clock.widget.dataweather;

public interface OnDataUpdateListener {

    void onDataUpdate(final Object data);

}
