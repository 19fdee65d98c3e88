package com.blankj.utilcode.utils;

import android.content.Context;
import android.location.LocationManager;

/**
 * Stand-in for the old blankj utilcode library (not served): whether a GPS or network location
 * provider is on.
 */
public class LocationUtils {
    public static boolean isLocationEnabled() {
        LocationManager manager = (LocationManager) Utils.context.getSystemService(Context.LOCATION_SERVICE);
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
