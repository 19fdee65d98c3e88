/*
 * Covers the launcher entry screen. With no saved city it asks for fine location, looks up a city
 * for the last known network location through the weather service, and saves that city as
 * preferred before it starts MainActivity. When there is no location, the permission is refused or
 * the lookup fails, it shows a toast and starts AddCityActivity. With a city already saved it goes
 * straight to MainActivity. Each test launches through the package's launch intent, as the home
 * screen would.
 */
package net.cyteren.weather.clock.widget.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import net.cyteren.weather.clock.widget.AppTest;
import net.cyteren.weather.clock.widget.R;
import net.cyteren.weather.clock.widget.orm.OrmCity;
import net.cyteren.weather.clock.widget.pages.city.AddCityActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

public class LocateActivityTest extends AppTest {

    /**
     * Grants fine location and turns the network provider on; a latitude of 0 sets no last known
     * location, so the provider is enabled but has nothing to report.
     */
    void lastKnownLocation(double lat, double lon) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ShadowLocationManager locationManager = shadowOf((LocationManager) app.getSystemService(LocationManager.class));
        locationManager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        if (lat != 0) {
            Location location = new Location(LocationManager.NETWORK_PROVIDER);
            location.setLatitude(lat);
            location.setLongitude(lon);
            locationManager.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, location);
        }
    }

    LocateActivity launchFromLauncher() {
        // Uses the package's launch intent so the activity receives what it gets when opened from
        // the home screen.
        return launch(LocateActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    @Test
    public void firstLaunchSavesTheLocatedCityAsPreferredAndShowsItsWeather() throws Exception {
        lastKnownLocation(35.68, 139.70);
        launchFromLauncher();
        // The intent the screen started is reused to launch MainActivity, so the page shown is the
        // one built from the stored city.
        Intent next = awaitStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        OrmCity city = OrmCity.getDefaultCity();
        // Latitude 35.68, longitude 139.70 gives woeid 1118370, and the stored latitude is the
        // located value, compared within 1e-9.
        assertEquals("1118370", city.woeid);
        assertEquals(35.68, city.lat, 1e-9);

        MainActivity main = launch(MainActivity.class, next);
        idleUntil(() -> main.findViewById(R.id.loadingPb) == null);
        assertEquals("Tokyo", ((TextView) main.findViewById(R.id.titleTv)).getText().toString());
    }

    @Test
    public void withoutAKnownLocationTheUserAddsACity() throws Exception {
        lastKnownLocation(0, 0);
        LocateActivity activity = launchFromLauncher();
        assertEquals(app.getString(R.string.can_not_get_location_msg), ShadowToast.getTextOfLatestToast());
        assertEquals(AddCityActivity.class.getName(), awaitStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRefusedPermissionSendsTheUserToAddACity() throws Exception {
        // Without a granted permission the screen requests ACCESS_FINE_LOCATION; the test answers
        // that request by calling onRequestPermissionsResult with the screen's request code and a
        // denial.
        LocateActivity activity = launchFromLauncher();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        activity.onRequestPermissionsResult(LocateActivity.UPDATE_LOCATION,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(app.getString(R.string.locate_permission_deny_msg), ShadowToast.getTextOfLatestToast());
        assertEquals(AddCityActivity.class.getName(), awaitStarted().getComponent().getClassName());
    }

    @Test
    public void aFailedCityLookupSendsTheUserToAddACity() throws Exception {
        // With the service stopped the city lookup fails, so no city is stored and the user lands
        // on the add-city screen.
        stopService();
        lastKnownLocation(35.68, 139.70);
        launchFromLauncher();
        assertEquals(AddCityActivity.class.getName(), awaitStarted().getComponent().getClassName());
        assertEquals(null, OrmCity.getDefaultCity());
    }

    @Test
    public void laterLaunchesOpenTheWeatherAtOnce() throws Exception {
        // A stored preferred city skips the location step entirely.
        saveCity("615702", "Paris", true);
        LocateActivity activity = launchFromLauncher();
        assertEquals(MainActivity.class.getName(), awaitStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
