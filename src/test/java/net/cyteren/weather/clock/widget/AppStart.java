package net.cyteren.weather.clock.widget;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Arrays;

import net.cyteren.weather.clock.widget.pages.LocateActivity;
import net.cyteren.weather.clock.widget.pages.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLocationManager;

import weatherservice.WeatherServer;

/**
 * The app's start, with Robolectric as its host: starts the weather service stand-in on loopback,
 * launches the app as the launcher does, follows the activities it starts, lets the main looper
 * run until the weather page has loaded, then prints the screen's texts and writes
 * target/start.png. Run by `mvn -Pstart test`; -Dlat and -Dlon give the device's last known
 * location, -Dplaces and -Dweather other data files for the service.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h760dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        String places = System.getProperty("places");
        WeatherServer service = places == null ? WeatherServer.withShippedData()
                : new WeatherServer(new FileInputStream(places), new FileInputStream(System.getProperty("weather")));
        System.setProperty("weather.service.url", service.start(0));
        Application app = RuntimeEnvironment.getApplication();
        if (System.getProperty("lat") != null) {
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            ShadowLocationManager locationManager = shadowOf((LocationManager) app.getSystemService(LocationManager.class));
            Location location = new Location(LocationManager.GPS_PROVIDER);
            location.setLatitude(Double.parseDouble(System.getProperty("lat")));
            location.setLongitude(Double.parseDouble(System.getProperty("lon")));
            locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
            locationManager.setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        }
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = null;
        long deadline = System.currentTimeMillis() + 30000;
        while (intent != null) {
            if (intent.getComponent() != null) {
                activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
                System.out.println("started " + activity.getClass().getSimpleName());
            } else {
                // the system's permission dialog: without a location given, the user refuses
                ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
                int[] refused = new int[request.requestedPermissions.length];
                Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, refused);
            }
            intent = null;
            while (intent == null && waiting(activity) && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle();
                intent = shadowOf(app).getNextStartedActivity();
                Thread.sleep(50);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        View window = activity.getWindow().getDecorView();
        System.out.println("screen of " + activity.getClass().getSimpleName() + ":\n  " + String.join("\n  ", AppTest.texts(window)));
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.println("wrote target/start.png");
        service.stop();
    }

    /**
     * The app is still at work while it locates, and until the weather page's spinner is gone.
     */
    static boolean waiting(Activity activity) {
        return activity instanceof LocateActivity
                || activity instanceof MainActivity && activity.findViewById(R.id.loadingPb) != null;
    }
}
