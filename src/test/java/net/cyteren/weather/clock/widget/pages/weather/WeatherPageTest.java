/*
 * Runs MainActivity under Robolectric against local weather servers and checks the weather page:
 * the full forecast and the response kept for it, a short level forecast, falling back to the
 * simple weather when the complete call fails, the five-minute limit on pull-to-refresh, retry
 * when nothing was fetched or kept, and showing kept weather with a tip. Tests point the app at a
 * server by setting the weather.service.url system property, and read private fields of views and
 * activities through field().
 */
package net.cyteren.weather.clock.widget.pages.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.PointF;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import com.sun.net.httpserver.HttpServer;

import easylib.e.f;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.List;

import net.cyteren.weather.clock.widget.AppTest;
import net.cyteren.weather.clock.widget.R;
import net.cyteren.weather.clock.widget.dataweather.WeatherDataCenter;
import net.cyteren.weather.clock.widget.orm.OrmCity;
import net.cyteren.weather.clock.widget.orm.PriWeather;
import net.cyteren.weather.clock.widget.orm.PubWeather;
import net.cyteren.weather.clock.widget.pages.MainActivity;
import net.cyteren.weather.clock.widget.widget.HourlyChartView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import weatherservice.WeatherServer;

public class WeatherPageTest extends AppTest {
    OrmCity paris;
    MainActivity main;

    /**
     * Saves Paris as city 615702, launches the page and waits until the loading spinner's view has
     * left the hierarchy, so findViewById returns null.
     */
    void openParis() throws Exception {
        paris = saveCity("615702", "Paris", true);
        main = launch(MainActivity.class);
        idleUntil(() -> main.findViewById(R.id.loadingPb) == null);
    }

    String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void thePageShowsTheCompleteWeatherAndKeepsTheResponse() throws Exception {
        openParis();
        assertEquals("Paris", text(R.id.titleTv));
        assertEquals("Mostly cloudy", text(R.id.summaryConditionTv));
        assertEquals("47°", text(R.id.summaryHighTv));
        assertEquals("38°", text(R.id.summaryLowTv));
        assertEquals("42°", text(R.id.detailTempTv));
        assertEquals("82%", text(R.id.detailHumidityTv));
        assertEquals("9 mph", text(R.id.windSpeedTv));
        assertEquals(24, ((android.support.v7.widget.RecyclerView) main.findViewById(R.id.hourlyRv)).getAdapter().getItemCount());
        ViewGroup daily = main.findViewById(R.id.dailyLl);
        // The daily list starts at 7 rows; the expand button raises it to 10.
        assertEquals(7, daily.getChildCount());
        click(main.findViewById(R.id.expandOrHideIv));
        assertEquals(10, daily.getChildCount());
        // A complete fetch keeps its response in PriWeather; the offline test below reads it back.
        assertNotNull(PriWeather.getLastUpdated("615702"));

        ViewGroup summary = main.findViewById(R.id.summaryFl);
        // The summary's first child plays the video resource picked for the mostly-cloudy
        // condition.
        assertEquals("android.resource://" + app.getPackageName() + "/" + R.raw.weather_condition_mostlycloudy_28_30,
                shadowOf((VideoView) summary.getChildAt(0)).getVideoURIString());
        assertTrue(summary.getChildAt(1).isShown());
        int toolbarColor = ((ColorDrawable) main.findViewById(R.id.toolbarRl).getBackground()).getColor();
        // Only the RGB bits are compared, so whatever alpha the toolbar background carries is
        // ignored.
        assertEquals(ContextCompat.getColor(app, R.color.toolbar_28_30) & 0xFFFFFF, toolbarColor & 0xFFFFFF);
        // summaryPageHeight is private, so it is read by reflection and must match the summary's
        // laid-out height.
        assertEquals(field(MainActivity.class, "summaryPageHeight").getInt(main), summary.getHeight());

        StrongWeatherFragment page = ((List<StrongWeatherFragment>) field(MainActivity.class, "weatherFragments").get(main)).get(0);
        // 104 has a tens digit of 0, and the tens image must still show, with the 0 digit image.
        page.setTemperature(104);
        assertTrue(page.summaryTemperatureTenIv.isShown());
        assertEquals(R.mipmap.hourly_temperature_0, shadowOf(page.summaryTemperatureTenIv.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aShortLevelForecastShowsEachDayAndALevelChart() throws Exception {
        // The running service is replaced by one built from two CSV tables: one city, and one
        // weather row whose days field lists the same day three times, separated by semicolons.
        stopService();
        String day = "26/40/40/30/Cloudy";
        service = new WeatherServer(
                new ByteArrayInputStream("woeid,name,country,admin1,admin2,locality1,latitude,longitude,timezone\n1,Level,Plain,A,B,C,0,0,UTC\n".getBytes()),
                new ByteArrayInputStream(("woeid,code,text,temp,feels_like,humidity,pressure_in,visibility_mi,wind_direction,wind_mph,sunrise,sunset,days\n"
                        + "1,26,Cloudy,40,40,50,30.00,9.9,0,5,07:00,17:00," + day + ";" + day + ";" + day + "\n").getBytes()));
        // The URL that start returns becomes the address the app fetches from.
        System.setProperty("weather.service.url", service.start(0));
        saveCity("1", "Level", true);
        main = launch(MainActivity.class);
        idleUntil(() -> main.findViewById(R.id.loadingPb) == null);
        assertEquals("Cloudy", text(R.id.summaryConditionTv));
        // Only three days exist, fewer than the seven shown unexpanded, so only three rows appear.
        assertEquals(3, ((ViewGroup) main.findViewById(R.id.dailyLl)).getChildCount());
        List<PointF> points = (List<PointF>) field(HourlyChartView.class, "circlePointPosition").get(main.findViewById(R.id.hourlyChartV));
        // Temperature and feels-like are both 40 and every day is the same, so the values are
        // level; each of the 24 chart points must still get a real y, not NaN.
        assertEquals(24, points.size());
        assertFalse(Float.isNaN(points.get(0).y));
    }

    @Test
    public void theSimpleWeatherStandsInWhenTheCompleteOneFails() throws Exception {
        // Base URL of the service already running, used to answer the simple calls.
        String standIn = System.getProperty("weather.service.url");
        HttpServer simpleOnly = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Only paths ending in /weather/simple are passed on to that service with the same query;
        // every other request, the complete weather included, gets 404, and a length of -1 tells
        // HttpServer that no body follows.
        simpleOnly.createContext("/", exchange -> {
            byte[] body = new byte[0];
            int status = 404;
            if (exchange.getRequestURI().getPath().endsWith("/weather/simple")) {
                try (InputStream in = new URL(standIn + "/weather/simple?" + exchange.getRequestURI().getRawQuery()).openStream()) {
                    body = in.readAllBytes();
                    status = 200;
                }
            }
            exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        simpleOnly.start();
        // The /v1 prefix makes no difference, as the handler matches only on the end of the path.
        System.setProperty("weather.service.url", "http://127.0.0.1:" + simpleOnly.getAddress().getPort() + "/v1");
        try {
            openParis();
        } finally {
            // The server stops whether or not the page loaded.
            simpleOnly.stop(0);
        }
        assertEquals("Mostly cloudy", text(R.id.summaryConditionTv));
        assertFalse(main.findViewById(R.id.detailTempTv).isShown());
        // PriWeather holds complete responses and PubWeather the simple one, so only the latter
        // has an update time here.
        assertNull(PriWeather.getLastUpdated("615702"));
        assertNotNull(PubWeather.getLastUpdated("615702"));
    }

    @Test
    public void pullToRefreshFetchesAtMostEveryFiveMinutesAndStopsTheSpinner() throws Exception {
        openParis();
        SwipeRefreshLayout refresh = main.findViewById(R.id.refreshLyt);
        // The listener is private in SwipeRefreshLayout; calling it directly plays the part of the
        // pull gesture, and setRefreshing(true) first shows the spinner the gesture would.
        SwipeRefreshLayout.OnRefreshListener listener = (SwipeRefreshLayout.OnRefreshListener) field(SwipeRefreshLayout.class, "mListener").get(refresh);
        WeatherInfo held = WeatherDataCenter.getWeatherDataCenter().getWeatherInfo(paris);

        refresh.setRefreshing(true);
        // Right after loading, the refresh fetches nothing: the same WeatherInfo stays and a
        // dialog shows, yet the spinner must still stop.
        listener.onRefresh();
        idleUntil(() -> !refresh.isRefreshing());
        assertSame(held, WeatherDataCenter.getWeatherDataCenter().getWeatherInfo(paris));
        assertNotNull(ShadowDialog.getLatestDialog());

        // Backdating the last update by six minutes, past the five-minute limit, lets the next
        // refresh fetch and replace the held object.
        held.setLastUpdateUtcTime(f.a() - 6 * 60 * 1000);
        refresh.setRefreshing(true);
        listener.onRefresh();
        idleUntil(() -> !refresh.isRefreshing());
        assertNotSame(held, WeatherDataCenter.getWeatherDataCenter().getWeatherInfo(paris));
    }

    @Test
    public void withNothingKeptAFailedFetchOffersRetry() throws Exception {
        stopService();
        paris = saveCity("615702", "Paris", true);
        main = launch(MainActivity.class);
        // No service runs and nothing is kept, so the page ends with a retry view and the no-data
        // toast.
        idleUntil(() -> main.findViewById(R.id.retryTv) != null);
        assertEquals(app.getString(R.string.weather_refresh_no_data), ShadowToast.getTextOfLatestToast());

        // Once a service with shipped data runs again, retry fetches and its view is removed.
        service = WeatherServer.withShippedData();
        System.setProperty("weather.service.url", service.start(0));
        click(main.findViewById(R.id.retryTv));
        idleUntil(() -> main.findViewById(R.id.retryTv) == null);
        assertEquals("Mostly cloudy", text(R.id.summaryConditionTv));
    }

    @Test
    public void offlineTheKeptWeatherShowsWithATip() throws Exception {
        openParis();
        PriWeather kept = PriWeather.getLastUpdateWeather("615702");
        // Re-saves the kept response with an update time an hour old.
        PriWeather.saveLastWeather("615702", kept.jsonResponse, f.a() - 60 * 60 * 1000);
        main.finish();
        cleanStaticState();

        main = launch(MainActivity.class);
        // Waits for the toast saying the server could not be reached and the last weather is
        // shown; the kept condition must then be on the page with neither spinner nor retry view.
        idleUntil(() -> app.getString(R.string.can_not_visit_server_show_last_tip_pull_refresh).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Mostly cloudy", text(R.id.summaryConditionTv));
        assertTrue(main.findViewById(R.id.loadingPb) == null && main.findViewById(R.id.retryTv) == null);
    }
}
