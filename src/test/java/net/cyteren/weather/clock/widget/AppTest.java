/*
 * Abstract Robolectric base class for the app's tests. Before each test it starts a WeatherServer
 * with its shipped data and puts the address returned by start into weather.service.url, which
 * WebService reads on every request. After each test it stops that server and uses reflection to
 * clear the bus registrations and WeatherDataCenter's dataMap and to re-enable the click
 * debouncer. Helpers launch activities, save cities, pump the main looper until a condition holds
 * or an activity is started, and collect visible texts.
 */
package net.cyteren.weather.clock.widget;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.hwangjr.rxbus.Bus;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import net.cyteren.weather.clock.widget.dataweather.WeatherDataCenter;
import net.cyteren.weather.clock.widget.function.RxBus;
import net.cyteren.weather.clock.widget.orm.OrmCity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import weatherservice.WeatherServer;

/**
 * Base of the app's tests: the application as the manifest starts it, the weather service
 * stand-in on loopback, and a clean event bus, weather cache and click debouncer after each test
 * (Robolectric keeps static state between tests).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h760dp-xhdpi")
public abstract class AppTest {
    protected Application app;
    /**
     * Set to null once stopService has run, so a test can stop the server early and the After
     * method does not stop it a second time.
     */
    protected WeatherServer service;

    @Before
    public void startService() throws Exception {
        app = RuntimeEnvironment.getApplication();
        service = WeatherServer.withShippedData();
        System.setProperty("weather.service.url", service.start(0));
    }

    protected void stopService() {
        if (service != null) {
            service.stop();
            service = null;
        }
    }

    @After
    public void cleanStaticState() throws Exception {
        stopService();
        // RxBus.get() always returns the same static Bus, which keeps its registrations in these
        // private maps. Clearing them drops subscribers left by activities from earlier tests.
        for (String name : new String[]{"subscribersByType", "producersByType"}) {
            ((Map<?, ?>) field(Bus.class, name).get(RxBus.get())).clear();
        }
        ((Map<?, ?>) field(WeatherDataCenter.class, "dataMap").get(WeatherDataCenter.getWeatherDataCenter())).clear();
        // This is a static field, hence the null target. A click whose re-enable never ran on the
        // looper would otherwise leave it false and block the next test's clicks.
        field(DebouncingOnClickListener.class, "enabled").set(null, true);
    }

    protected static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /**
     * Builds and persists an OrmCity with only woeid, name and preferred set, and returns it so
     * the test can compare or change it.
     */
    protected static OrmCity saveCity(String woeid, String name, boolean preferred) {
        OrmCity city = new OrmCity();
        city.woeid = woeid;
        city.name = name;
        city.preferred = preferred;
        OrmCity.save(city);
        return city;
    }

    /**
     * Runs the main looper, letting background work finish, until the condition holds.
     */
    protected static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // The limit is 15 s in all. Each round sleeps 20 ms so background threads can post their
        // results, then idles the main looper to run them.
        long deadline = System.currentTimeMillis() + 15000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            // Fails the test instead of looping forever.
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * A tap, then the main looper runs (the click debouncer re-enables itself there).
     */
    protected static void click(View view) {
        // performClick returns false when no click listener is attached, so this assert catches a
        // tap on a view that does nothing.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, post-create, resume and visible, so
        // its views are laid out when it returns.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(app, type));
    }

    /**
     * The next activity the app starts, waiting for it.
     */
    protected Intent awaitStarted() throws InterruptedException {
        // A one-element array lets the lambda keep the intent it found. getNextStartedActivity
        // removes the intent it returns, so it cannot be fetched a second time.
        Intent[] started = new Intent[1];
        idleUntil(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        return started[0];
    }

    /**
     * The texts of the shown TextViews under the view, in layout order.
     */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // isShown also checks ancestors; a hidden view is skipped together with its whole subtree.
        if (!view.isShown()) return;
        // Empty texts are left out. Any TextView subclass, such as a Button, counts too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        // Depth-first and pre-order, so a parent's text comes before its children's.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
