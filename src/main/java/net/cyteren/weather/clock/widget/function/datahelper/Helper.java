/*
 * Declares the display and conversion operations that BaseHelper implements: condition resources
 * and text, temperature, wind, pressure, visibility, humidity and date strings, plus raw unit and
 * time conversions.
 */
package net.cyteren.weather.clock.widget.function.datahelper;

import java.util.Calendar;

/**
 * Package-private, so only classes in datahelper can refer to it.
 */
interface Helper{
	public int getConditionBigResId(int condition);
	public int getConditionSmallResId(int condition);
	public String getConditionDes(int condition);
	public String getTemperatureDesWithF(int temperature);
	public CharSequence getWindDes(int direction, int windSpeed);
	public String getWindDirectDes(int direction);
    public CharSequence getWindSpeedDesWithMile(int windSpeed);
    public String getPressureDesWithMbar(float pressure);
    public String getVisibilityDesWithMile(float visibility);
    public String getHumidityDes(int humidity);
    /**
     * Of the temperature range strings only the high-first form is declared; the low-first and
     * single-value forms exist on BaseHelper alone.
     */
    public String getHighLowTemperatureDes(int highTemperature,int lowTemperature);
    public String getWeekDayDes(Calendar today, Calendar calendar);
    public String getDayDes(Calendar calendar);
    
    public float c2f(float celsius);
    public float f2c(float f);
    public int computeWindLevel(float weatherSpeed);
    public float mmhg2mbar(float mmhg);
    public float mbar2mmhg(float mbar);
    public float date2Second(Calendar calendar);
    public float date2Second(float hour, float minute);
    public float date2Second(float hour, float minute, float second);
    
}
