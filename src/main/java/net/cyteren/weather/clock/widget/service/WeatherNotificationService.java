/*
 * Shows the default city's current weather as an ongoing notification that refreshes every hour. A
 * start intent creates one shared Timer. Its task fetches weather on the timer thread, stores the
 * result in simpleWeatherData and signals the Handler, which builds and posts the notification
 * from a RemoteViews layout. A stop intent cancels that timer and removes the app's notifications.
 * Start and stop are sent through startNotification and stopNotification and handled in
 * onHandleIntent on the IntentService worker thread.
 */
package net.cyteren.weather.clock.widget.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.widget.RemoteViews;

import easylib.e.b_2;
import easylib.e.f;

import java.io.IOException;
import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

import net.cyteren.weather.clock.widget.R;
import net.cyteren.weather.clock.widget.dataremote.YahooPublicApi;
import net.cyteren.weather.clock.widget.dataweather.complate.CompleteWeatherData;
import net.cyteren.weather.clock.widget.dataweather.simple.SimpleWeatherData;
import net.cyteren.weather.clock.widget.function.datahelper.BaseHelper;
import net.cyteren.weather.clock.widget.orm.OrmCity;
import net.cyteren.weather.clock.widget.pages.MainActivity;
import net.cyteren.weather.clock.widget.pages.weather.WeatherInfo;
import net.cyteren.weather.clock.widget.pages.weather.WeatherInfoHelper;

public class WeatherNotificationService extends IntentService{
    static final String start_notification = "start_notification";
    static final String stop_notification = "stop_notification";

    /**
     * Message codes for the Handler. Only public_data_ok is handled, and it is also the
     * notification id used in sendWeather.
     */
    static final int private_data_ok = 0;
    static final int public_data_ok = 1;

    /**
     * Shared by every instance: each start or stop intent may reach a new IntentService.
     */
    static Timer timer;
    /**
     * Created without a Looper, so it runs on the thread that built this instance. It reads
     * simpleWeatherData, which timerTask writes just before sending the message.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case public_data_ok:
                    sendWeather(simpleWeatherData);
                    break;
            }
        }
    };

    /**
     * One hour in milliseconds: 1000 × 60 × 60 = 3,600,000.
     */
    private int period = 1000 * 60 * 60;
    private SimpleWeatherData simpleWeatherData;

    /**
     * With no default city nothing is fetched. A failed fetch goes to b_2.a and sends no message,
     * so the shown notification keeps its older content until the next run.
     */
    TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            OrmCity city = OrmCity.getDefaultCity();

            if(city != null){
                try {
                    simpleWeatherData = YahooPublicApi.getWeatherData(city.woeid);
                    handler.sendEmptyMessage(public_data_ok);
                } catch (IOException e) {
                    b_2.a(e);
                } catch (Exception e) {
                    b_2.a(e);
                }
            }
        }
    };

    public static void startNotification(Context c){
        Intent intent = new Intent(c, WeatherNotificationService.class);
        intent.setAction(start_notification);
        c.startService(intent);
    }

    public static void stopNotification(Context c){
        Intent intent = new Intent(c, WeatherNotificationService.class);
        intent.setAction(stop_notification);
        c.startService(intent);
    }

    public WeatherNotificationService() {
        this("WeatherNotificationService");
    }

    public WeatherNotificationService(String name) {
        super(name);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A start while the timer exists does nothing, so only one schedule runs. The first fetch
        // comes 5 seconds after start, then once each period. A stop without a timer also skips
        // clearing the notification.
        if(intent.getAction().equals(start_notification)){
            if(timer == null){
                timer = new Timer("NotificationTimer");
                timer.schedule(timerTask, 5 * 1000, period);
            }
        } else if(intent.getAction().equals(stop_notification)){
            if(timer != null){
                timer.cancel();
                timer = null;

                clearWeatherNotification();
            }
        }
    }

    void sendWeather(CompleteWeatherData weatherData){

    }

    /**
     * Removes the app's notifications first. It then builds the view from the data mapped through
     * WeatherInfo and WeatherInfoHelper, plus the default city's name.
     */
    void sendWeather(SimpleWeatherData weatherData){
        clearWeatherNotification();

        WeatherInfo weatherInfo = new WeatherInfo();
        weatherInfo.set(weatherData);

        WeatherInfoHelper helper = new WeatherInfoHelper(getApplicationContext());
        helper.setBaseHelper(BaseHelper.getBaseHelper());
        helper.setWeatherInfo(weatherInfo);

        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.notification_weather);
        remoteViews.setImageViewResource(R.id.conditionIv, helper.getConditionResId());

        OrmCity city = OrmCity.getDefaultCity();
        remoteViews.setTextViewText(R.id.locationTv, city.name);

        remoteViews.setTextViewText(R.id.appNameTv, getString(R.string.app_name));

        // The update time is the moment this notification is built, not a time taken from the
        // weather data.
        remoteViews.setTextViewText(R.id.updateTimeTv, f.a(Calendar.getInstance()));

        remoteViews.setTextViewText(R.id.temperatureTv, helper.getTemperature());

        remoteViews.setTextViewText(R.id.highLowTv, helper.getHighLowTemperature());

        // Tapping the layout opens MainActivity in a new task. FLAG_UPDATE_CURRENT with request
        // code 0 makes each rebuild reuse one PendingIntent carrying the newest intent extras.
        remoteViews.setOnClickPendingIntent(R.id.pendingLl,
                PendingIntent.getActivity(getApplicationContext(),
                0,
                MainActivity.createNotificationIntent(getApplicationContext()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                PendingIntent.FLAG_UPDATE_CURRENT));

        // Ongoing and not auto-cancelled, so the user cannot swipe it away. It is removed only by
        // clearWeatherNotification or replaced under the same id.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext())
                .setAutoCancel(false)
                .setTicker(getString(R.string.ticker_new_weather))
                .setOngoing(true)
                .setPriority(Notification.PRIORITY_MAX)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContent(remoteViews);

        NotificationManagerCompat.from(getApplicationContext()).notify(public_data_ok,
                builder.build());
    }

    void clearWeatherNotification(){
        // cancelAll removes all of this app's notifications, not only the one with id
        // public_data_ok.
        NotificationManagerCompat.from(getApplicationContext()).cancelAll();
    }
}
