/*
 * Runs once when the process starts and initializes, in this order, the Sugar ORM context, the
 * utility library, easylib.c.c_2, the settings, the weather info helper joined to a BaseHelper,
 * and the condition descriptions, toolbar colors and page colors. It then starts the weather
 * notification service only when the stored setting asks for it.
 */
package net.cyteren.weather.clock.widget;

import android.app.Application;

import com.blankj.utilcode.utils.Utils;
import com.orm.SugarContext;

import net.cyteren.weather.clock.widget.function.ConditionHelper;
import net.cyteren.weather.clock.widget.function.Setting;
import net.cyteren.weather.clock.widget.function.datahelper.BaseHelper;
import net.cyteren.weather.clock.widget.pages.weather.WeatherInfoHelper;
import net.cyteren.weather.clock.widget.service.WeatherNotificationService;

/**
 * The app's start: creates what every screen expects to exist, and starts the weather
 * notification when the settings say so.
 */
public class WeatherApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        SugarContext.init(this);
        Utils.init(this);
        easylib.c.c_2.init(this);
        Setting.init(this);
        WeatherInfoHelper.init(this).setBaseHelper(BaseHelper.initBaseHelper(this));
        ConditionHelper.initDes(this);
        ConditionHelper.initToolbarColor(this);
        ConditionHelper.initPageColor(this);
        // Setting.instance is read here, so Setting.init above must already have run.
        if (Setting.instance.isStartNotification()) {
            WeatherNotificationService.startNotification(this);
        }
    }
}
