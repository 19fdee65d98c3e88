/*
 * First-launch router that tries to set the user's city from the device's position. If a preferred
 * city is already stored, it goes straight to MainActivity. Otherwise, once the activity resumes,
 * it checks location permission, reads the last known GPS or network location, and asks CityApi
 * for the city at those coordinates. A city that is found is saved as preferred and MainActivity
 * opens. A refused permission, a missing location or a failed lookup opens AddCityActivity
 * instead, and this activity finishes.
 */
package net.cyteren.weather.clock.widget.pages;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;

import com.blankj.utilcode.utils.LocationUtils;
import com.blankj.utilcode.utils.NetworkUtils;

import easylib.e.c_2;
import easylib.e.d;
import easylib.pages.BaseActivity;

import java.util.List;
import java.util.Locale;

import net.cyteren.weather.clock.widget.R;
import net.cyteren.weather.clock.widget.dataremote.CityApi;
import net.cyteren.weather.clock.widget.dataweather.city.DataCity;
import net.cyteren.weather.clock.widget.function.FlurryEvent;
import net.cyteren.weather.clock.widget.orm.OrmCity;
import net.cyteren.weather.clock.widget.pages.city.AddCityActivity;

import rx.Subscriber;

public class LocateActivity extends BaseActivity {

    /**
     * Holds startWork until the first onResume. It stays null when onCreate has already redirected
     * to MainActivity, so an activity that is finishing does no location work.
     */
    Runnable resumeTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(OrmCity.getDefaultCity() != null){
            startActivity(new Intent(getApplicationContext(),MainActivity.class));
            finish();
        }else {
            setTheme(R.style.AppTheme);
            setContentView(R.layout.locate_activity);
            resumeTask = new Runnable() {
                @Override
                public void run() {
                    startWork();
                }
            };
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (resumeTask != null) {
            resumeTask.run();
            // Clearing the task means the location flow runs on the first resume only. It does not
            // run again each time the activity returns to the front, for example after a
            // permission dialog closes.
            resumeTask = null;
        }
    }

    public static final int UPDATE_LOCATION = 3;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case UPDATE_LOCATION: {
                // Exactly one granted result restarts the flow through startWork. Anything else,
                // including an empty result from a cancelled request, reports the denial and sends
                // the user to AddCityActivity.
                if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startWork();
                } else {
                    report(R.string.locate_permission_deny_msg);
                    startActivity(new Intent(getApplicationContext(),AddCityActivity.class));
                    finish();
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * The service and network checks only report a message. Every branch still calls
     * updateLocation, so a cached location can still be used when location is off or there is no
     * connection.
     */
    void startWork() {
        if (!LocationUtils.isLocationEnabled()) {
            report(getString(R.string.no_locate_service_msg));
            updateLocation(this);
        }
        else if (!NetworkUtils.isConnected()) {
            report(getString(R.string.can_not_connect_net_msg));
            updateLocation(this);
        }
        else {
            updateLocation(this);
        }
    }

    void requestUpdateLocation(Activity activity) {
        // When c_2.a(activity) is true, a dialog showing locate_reason comes first, and only its
        // positive button goes on to c_2.a(activity, UPDATE_LOCATION). Its negative button reports
        // the denial and leaves the user on this screen.
        if (c_2.a(activity)) {
            DialogInterface.OnClickListener listener = (dialog, which) -> {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    c_2.a(activity, UPDATE_LOCATION);
                }
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    report(getString(R.string.locate_permission_deny_msg));
                }
                dialog.dismiss();
            };
            new AlertDialog.Builder(this)
                    .setTitle(R.string.app_name)
                    .setMessage(R.string.locate_reason)
                    .setPositiveButton(getString(R.string.ok), listener)
                    .setNegativeButton(getString(R.string.cancel), listener)
                    .create().show();
        } else {
            c_2.a(activity, UPDATE_LOCATION);
        }
    }

    void updateLocation(Activity activity) {
        // Either fine or coarse permission is enough. Only cached fixes are read, GPS first and
        // then the network provider. For example, if GPS is enabled but has no stored fix while
        // the network provider has one, the network location is used.
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
            List<String> providers = locationManager.getProviders(true);
            Location location = null;
            if (providers.contains(LocationManager.GPS_PROVIDER)) {
                location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            }
            if (location == null) {
                if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
                    location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                }
            }
            if (location == null) {
                report(getString(R.string.can_not_get_location_msg));
                startActivity(new Intent(getApplicationContext(),AddCityActivity.class));
                finish();
            } else {
                setPreferredCity(location);
            }
        } else {
            requestUpdateLocation(activity);
        }
    }

    Location defaultLocation;

    /**
     * On success, the returned city gets the device's own latitude and longitude and preferred =
     * true before it is saved. OrmCity.getDefaultCity then finds it, so the next launch goes
     * straight to MainActivity.
     */
    void setPreferredCity(Location location){
        defaultLocation = location;
        double latitude = location.getLatitude(), longitude = location.getLongitude();
        CityApi.getCityByLatLongAsyn(String.valueOf(latitude), String.valueOf(longitude),
                Locale.getDefault().getLanguage())
                .compose(d.a())
                .compose(bindToLifecycle())
                .subscribe(new Subscriber<DataCity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        easylib.e.b_2.a(e);
                        startActivity(new Intent(getApplicationContext(),AddCityActivity.class));
                        finish();
                    }

                    @Override
                    public void onNext(DataCity city) {
                        city.lat = latitude;
                        city.longt = longitude;
                        city.preferred = true;
                        OrmCity.save(new OrmCity().set(city));
                        FlurryEvent.addCityLocate(city.name, city.woeid, true);
                        startActivity(new Intent(getApplicationContext(),MainActivity.class));
                        finish();
                    }
                });
    }
}
