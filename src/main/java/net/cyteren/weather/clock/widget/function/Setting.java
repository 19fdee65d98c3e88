/*
 * Keeps the app's user settings in one private SharedPreferences store and works out locale-based
 * defaults for them. One shared instance is created when the class loads, but init must run before
 * any getter or setter, because it sets the static preferences handle and application context that
 * they all use. Unit getters pick a default from the device locale and return the stored value
 * instead once one exists. Setters write through apply and also cache the value in a field. The
 * nested ColorThemeHolder turns the stored theme id into concrete colors when its update is
 * called.
 */
package net.cyteren.weather.clock.widget.function;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.support.v4.content.ContextCompat;

import java.util.Locale;

import net.cyteren.weather.clock.widget.R;

public class Setting {
    /**
     * init opens the store by this name, so changing it would leave every previously saved value
     * unreadable.
     */
    private static final String settingStoreName = "weather_setting";
    /**
     * Created eagerly, and the constructor is private, so this is the only instance; it still
     * needs init before use.
     */
    public static Setting instance = new Setting();
    /**
     * Theme ids are stored as an int under "colorThemeId"; ColorThemeHolder.update switches on
     * them and sends any other value to the default colors.
     */
    public final static int DEFAULT_COLOR_THEME_ID = 0;
    public final static int GREEN_COLOR_THEME_ID = 1;
    public final static int WHITE_COLOR_THEME_ID = 2;
    public final static int DARK_BLUE_COLOR_THEME_ID = 3;
    /**
     * Static and null until init runs, so any getter or setter called earlier throws
     * NullPointerException.
     */
    private static SharedPreferences sp;
    /**
     * These fields only mirror the last read or write, since each getter re-reads the store on
     * every call.
     */
    private String lengthUnit;
    private String windSpeedUnit;
    private String tempUnit;
    private String pressureUnit;
    private boolean isStartNotification;
    private String hourSystem;
    private boolean hasShowNewHelp;
    private int colorThemeId;
    /**
     * Holds getApplicationContext, so this static reference does not keep the caller's Activity
     * alive.
     */
    static Context appContext;
    
    /**
     * Must be called before any other member is used; calling it again simply reopens the same
     * store.
     */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
        sp = context.getSharedPreferences(settingStoreName, Context.MODE_PRIVATE);
    }

    private Setting() {

    }

    /**
     * Writes use apply, which updates the in-memory values at once and saves to disk in the
     * background, so a read right after a put already sees the new value.
     */
    boolean getBool(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    void putBool(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    /**
     * Both tests are prefix matches: en_US gives true, while en_GB and es_US give false.
     */
    public boolean isUseMile() {
        String lowerLocale = Locale.getDefault().getLanguage().toLowerCase();
        String lowerCountry = Locale.getDefault().getCountry().toLowerCase();
        return lowerLocale.indexOf("en") == 0 && lowerCountry.indexOf("us") == 0;
    }

    /**
     * Shares the mile rule, so inches of mercury become the default only for an English-language,
     * US-country locale.
     */
    public boolean isUseInHg() {
        return isUseMile();
    }

    /**
     * Only the country code is checked against nine two-letter prefixes, and the language is
     * ignored, so fr_US also gives true.
     */
    public boolean isUseFDegreeCountry() {
        String lowerCountry = Locale.getDefault().getCountry().toLowerCase();

        return lowerCountry.indexOf("bs") == 0 || lowerCountry.indexOf("bz") == 0
                || lowerCountry.indexOf("ky") == 0 || lowerCountry.indexOf("pw") == 0
                || lowerCountry.indexOf("us") == 0 || lowerCountry.indexOf("pr") == 0
                || lowerCountry.indexOf("gu") == 0 || lowerCountry.indexOf("ly") == 0
                || lowerCountry.indexOf("mm") == 0;
    }

    public boolean isUsePa() {
        String country = Locale.getDefault().getCountry().toLowerCase();
        String locale = Locale.getDefault().getLanguage().toLowerCase();
        // Unlike the other checks these are "contains" tests rather than prefix tests: de_DE gives
        // true, en_US and ru_UA give false.
        return (country.indexOf("us") < 0 && locale.indexOf("ru") < 0);
    }

    public boolean isUseMhg() {
        String country = Locale.getDefault().getCountry().toLowerCase();
        String locale = Locale.getDefault().getLanguage().toLowerCase();

        // Both language and country must start with "ru": ru_RU gives true, ru_UA gives false.
        return (country.indexOf("ru") == 0 && locale.indexOf("ru") == 0);
    }

    public boolean isStartNotification() {
        // Defaults to true when nothing has been stored yet.
        isStartNotification = getBool("isStartNotification", true);
        return isStartNotification;
    }

    public void setStartNotification(boolean isStartNotification) {
        putBool("isStartNotification", isStartNotification);
        this.isStartNotification = isStartNotification;
    }

    public String getTempUnit() {
        // The locale default is never written back, so until the user picks a unit the result
        // follows the current locale.
        String defTem = isUseFDegreeCountry()?appContext.getString(R.string.unit_temperature_fahrenheit):appContext.getString(R.string.unit_temperature_celsius);
        tempUnit = getString("tempUnit", defTem);
      
        return tempUnit;
    }

    public void setTempUnit(String tempUnit) {
        this.tempUnit = tempUnit;
        // Each unit setter passes the key name and new value to FlurryEvent.changeUnit, then
        // stores the value. Values are the resource display strings, and BaseHelper compares
        // against those same strings to decide whether to convert.
        FlurryEvent.changeUnit("temperatureUnit", tempUnit);
       
        putString("tempUnit", tempUnit);
    }

    public String getWindSpeedUnit() {
        // A locale with English language and US country defaults to the mph string; every other
        // locale defaults to km/h.
        String defWind = isUseMile()?appContext.getString(R.string.unit_mile_pre_hour):appContext.getString(R.string.km_pre_hour);

        windSpeedUnit = getString("windSpeedUnit", defWind);
        return windSpeedUnit;
    }

    public void setWindSpeedUnit(String windSpeedUnit) {
        this.windSpeedUnit = windSpeedUnit;
        FlurryEvent.changeUnit("windSpeedUnit", windSpeedUnit);
        putString("windSpeedUnit", windSpeedUnit);
    }

    public String getLengthUnit() {
        String defLength = isUseMile()?appContext.getString(R.string.unit_mile):appContext.getString(R.string.km);

        lengthUnit = getString("lengthUnit", defLength);
        return lengthUnit;
    }

    public void setLengthUnit(String lengthUnit) {
        this.lengthUnit = lengthUnit;
        FlurryEvent.changeUnit("lengthUnit", lengthUnit);
        putString("lengthUnit", lengthUnit);
    }

    public String getPressureUnit() {
        // Defaults are checked in this order: hPa, then inHg, then mmHg, else mbar. de_DE gives
        // hPa, en_US gives inHg, ru_RU gives mmHg, and ru_UA fails all three tests and gets mbar.
        String defPressure = isUsePa()?appContext.getString(R.string.unit_air_pressure_hpa):(isUseInHg()?appContext.getString(R.string.unit_in_hg):(isUseMhg()?appContext.getString(R.string.unit_air_pressure_mmhg):appContext.getString(R.string.unit_air_pressure_mbar)));
        pressureUnit = getString("pressureUnit", defPressure);
        
        return pressureUnit;
    }

    public void setPressureUnit(String pressureUnit) {
        this.pressureUnit = pressureUnit;
        FlurryEvent.changeUnit("pressureUnit", pressureUnit);
        putString("pressureUnit", pressureUnit);
    }

    public boolean isHasShowNewHelp() {
        // Defaults to false until setHasShowNewHelp stores a value.
        hasShowNewHelp = getBool("hasShowNewHelp", false);
        return hasShowNewHelp;
    }

    public void setHasShowNewHelp(boolean hasShowNewHelp) {
        putBool("hasShowNewHelp", hasShowNewHelp);
        this.hasShowNewHelp = hasShowNewHelp;
    }

    public boolean isUse24HourSystem() {
        // Only an exact match with the 24-hour resource string counts, and the stored default is
        // the 12-hour string, so this is false until the user chooses 24-hour.
        String system24 = appContext.getString(R.string.hour_system_24);
        return getHourSystem().equals(system24);
    }

    public String getHourSystem() {
        hourSystem = getString("hourSystem", appContext.getString(R.string.hour_system_12));
        return hourSystem;
    }

    public void setHourSystem(String hourSystem) {
        putString("hourSystem", hourSystem);
        this.hourSystem = hourSystem;
    }

    public int getColorThemeId() {
        // Stored as an int, unlike the string and boolean settings, so it is read directly rather
        // than through the helpers.
        colorThemeId = sp.getInt("colorThemeId", DEFAULT_COLOR_THEME_ID);
        return colorThemeId;
    }

    public void setColorThemeId(int id) {
        // Written directly because there is no int put helper; ColorThemeHolder does not refresh
        // until its update is called again.
        sp.edit().putInt("colorThemeId", id).apply();
        this.colorThemeId = id;
    }


    /**
     * Holds the resolved colors for the current theme. All fields stay zero or null until update
     * runs, and they are not refreshed automatically when the theme id changes.
     */
    public static class ColorThemeHolder {

        private ColorThemeHolder() {
        }

        public int toolbarBackground;
        public int pageBackground;
        public int cardHeadBackground;
        public int cardBackground;
        public int conditionValueColor;
        public int hourlyChartLineColor;
        public int hourlyChartTextColor;
        public int conditionLabelColor;
        public int dailyWeekDayColor;
        public int conditionDateColor;
        public ColorFilter detailIconColorFilter;

        /**
         * Shared instance that views read from after update has filled it.
         */
        public static ColorThemeHolder instance = new ColorThemeHolder();

        /**
         * Reads the stored theme id and loads the same ten color fields for whichever theme it
         * selects.
         */
        public void update(Context context) {
            switch (Setting.instance.getColorThemeId()) {
                case Setting.GREEN_COLOR_THEME_ID:
                    toolbarBackground = ContextCompat.getColor(context, R.color.green_color_theme_toolbar_background);
                    pageBackground = ContextCompat.getColor(context, R.color.green_color_theme_background);
                    cardHeadBackground = ContextCompat.getColor(context, R.color.green_color_theme_card_head_background);
                    cardBackground = ContextCompat.getColor(context, R.color.green_color_theme_card_background);
                    conditionValueColor = ContextCompat.getColor(context, R.color.green_color_theme_condition_value);
                    hourlyChartLineColor = ContextCompat.getColor(context, R.color.green_color_theme_chart_line);
                    hourlyChartTextColor = ContextCompat.getColor(context, R.color.green_color_theme_chart_text);
                    conditionLabelColor = ContextCompat.getColor(context, R.color.green_color_theme_condition_label);
                    dailyWeekDayColor = ContextCompat.getColor(context, R.color.green_color_theme_daily_week);
                    conditionDateColor = ContextCompat.getColor(context, R.color.green_color_theme_condition_date);
                    break;

                case Setting.WHITE_COLOR_THEME_ID:
                    toolbarBackground = ContextCompat.getColor(context, R.color.white_color_theme_toolbar_background);
                    pageBackground = ContextCompat.getColor(context, R.color.white_color_theme_background);
                    cardHeadBackground = ContextCompat.getColor(context, R.color.white_color_theme_card_head_background);
                    cardBackground = ContextCompat.getColor(context, R.color.white_color_theme_card_background);
                    conditionValueColor = ContextCompat.getColor(context, R.color.white_color_theme_condition_value);
                    hourlyChartLineColor = ContextCompat.getColor(context, R.color.white_color_theme_chart_line);
                    hourlyChartTextColor = ContextCompat.getColor(context, R.color.white_color_theme_chart_text);
                    conditionLabelColor = ContextCompat.getColor(context, R.color.white_color_theme_condition_label);
                    dailyWeekDayColor = ContextCompat.getColor(context, R.color.white_color_theme_daily_week);
                    conditionDateColor = ContextCompat.getColor(context, R.color.white_color_theme_condition_date);
                    break;
                case Setting.DARK_BLUE_COLOR_THEME_ID:

                    toolbarBackground = ContextCompat.getColor(context, R.color.dark_blue_color_theme_toolbar_background);
                    pageBackground = ContextCompat.getColor(context, R.color.dark_blue_color_theme_background);
                    cardHeadBackground = ContextCompat.getColor(context, R.color.dark_blue_color_theme_card_head_background);
                    cardBackground = ContextCompat.getColor(context, R.color.dark_blue_color_theme_card_background);
                    conditionValueColor = ContextCompat.getColor(context, R.color.dark_blue_color_theme_condition_value);
                    hourlyChartLineColor = ContextCompat.getColor(context, R.color.dark_blue_color_theme_chart_line);
                    hourlyChartTextColor = ContextCompat.getColor(context, R.color.dark_blue_color_theme_chart_text);
                    conditionLabelColor = ContextCompat.getColor(context, R.color.dark_blue_color_theme_condition_label);
                    dailyWeekDayColor = ContextCompat.getColor(context, R.color.dark_blue_color_theme_daily_week);
                    conditionDateColor = ContextCompat.getColor(context, R.color.dark_blue_color_theme_condition_date);
                    break;
                // Id 0 and every unrecognised id fall through to the default palette.
                case Setting.DEFAULT_COLOR_THEME_ID:
                default:
                    toolbarBackground = ContextCompat.getColor(context, R.color._color_theme_toolbar_background);
                    pageBackground = ContextCompat.getColor(context, R.color._color_theme_background);
                    cardHeadBackground = ContextCompat.getColor(context, R.color._color_theme_card_head_background);
                    cardBackground = ContextCompat.getColor(context, R.color._color_theme_card_background);
                    conditionValueColor = ContextCompat.getColor(context, R.color._color_theme_condition_value);
                    hourlyChartLineColor = ContextCompat.getColor(context, R.color._color_theme_chart_line);
                    hourlyChartTextColor = ContextCompat.getColor(context, R.color._color_theme_chart_text);
                    conditionLabelColor = ContextCompat.getColor(context, R.color._color_theme_condition_label);
                    dailyWeekDayColor = ContextCompat.getColor(context, R.color._color_theme_daily_week);
                    conditionDateColor = ContextCompat.getColor(context, R.color._color_theme_condition_date);
                    break;
            }
            // Built after the switch so it follows the chosen theme. SRC_IN recolors an icon with
            // conditionValueColor while keeping the icon's own alpha shape.
            detailIconColorFilter = new PorterDuffColorFilter(conditionValueColor, PorterDuff.Mode.SRC_IN);
        }
    }
}
