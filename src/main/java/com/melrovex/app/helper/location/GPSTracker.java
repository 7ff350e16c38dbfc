package com.melrovex.app.helper.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.core.content.ContextCompat;

/**
 * The device's location when it is made: the newest last known fix of the GPS and network
 * providers. With no fix known yet it asks each enabled provider for one update, which this
 * tracker takes and which later trackers find as the last known fix. Without a location
 * permission it has no location.
 */
public class GPSTracker implements LocationListener {

    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    private Location location;

    public GPSTracker(Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return;
        }
        for (String provider : PROVIDERS) {
            try {
                Location known = locationManager.isProviderEnabled(provider)
                        ? locationManager.getLastKnownLocation(provider) : null;
                if (known != null && (location == null || known.getTime() > location.getTime())) {
                    location = known;
                }
            } catch (SecurityException e) {
                // Only coarse location is granted, and this provider needs fine.
            }
        }
        if (location == null) {
            for (String provider : PROVIDERS) {
                try {
                    if (locationManager.isProviderEnabled(provider)) {
                        locationManager.requestSingleUpdate(provider, this, Looper.getMainLooper());
                    }
                } catch (SecurityException e) {
                    // As above.
                }
            }
        }
    }

    /**
     * @return the location, or null when none is known
     */
    public Location getLocation() {
        return location;
    }

    /**
     * @return the latitude, or 0 when no location is known
     */
    public double getLatitude() {
        return location != null ? location.getLatitude() : 0d;
    }

    /**
     * @return the longitude, or 0 when no location is known
     */
    public double getLongitude() {
        return location != null ? location.getLongitude() : 0d;
    }

    @Override
    public void onLocationChanged(Location location) {
        this.location = location;
    }

    // Before API 30 these have no default, and the framework calls them.
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
