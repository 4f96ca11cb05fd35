package com.calvodor.nayo.utils;

import android.content.Context;
import android.location.LocationManager;

import androidx.core.location.LocationManagerCompat;

import decoding.DecoderHolder;

/**
 * Geo calculator
 */
public final class GeoUtils {

    public static final double EARTH_RADIUS_KM = 6378.137; // Earth radius in kilometers

    /**
     * Calculates the great-circle distance between two geographic points using the Haversine formula.
     *
     * This method computes the shortest distance over the Earth's surface between two points
     * specified by their longitude and latitude in degrees. The result is returned in kilometers.
     *
     * @param longitude1 Longitude of the first point in degrees (east-west position)
     * @param latitude1  Latitude of the first point in degrees (north-south position)
     * @param longitude2 Longitude of the second point in degrees
     * @param latitude2  Latitude of the second point in degrees
     * @return Distance between the two points in kilometers (double)
     */
    public static double distanceKm(double longitude1, double latitude1,
                                    double longitude2, double latitude2) {
        double radLat1 = Math.toRadians(latitude1);
        double radLat2 = Math.toRadians(latitude2);
        double diffLat = radLat1 - radLat2;
        double diffLon = Math.toRadians(longitude1) - Math.toRadians(longitude2);

        return 2 * Math.asin(Math.sqrt(
                Math.pow(Math.sin(diffLat / 2), 2) +
                        Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(diffLon / 2), 2)
        )) * EARTH_RADIUS_KM;
    }


    /**
     * Check if device location is enabled
     *
     * @param context context used to look up the location service
     * @return true if location is enabled, false otherwise
     */
    public static boolean isLocationEnabled(Context context) {
        if (context == null) {
            return false;
        }

        LocationManager locationManager = (LocationManager) context.getSystemService(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));

        if (locationManager != null) {
            return LocationManagerCompat.isLocationEnabled(locationManager);
        }

        return false;
    }
}
