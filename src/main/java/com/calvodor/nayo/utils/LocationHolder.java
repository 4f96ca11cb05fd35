/*
 * Keeps one shared last-known position, either as a Location or as separate longitude and latitude
 * values. UNSET_COORDINATE marks a coordinate as not yet known. setLocation fills both coordinates
 * from a Location. The two setters change one coordinate each without touching location.
 */
package com.calvodor.nayo.utils;

import android.location.Location;

import androidx.annotation.NonNull;

public class LocationHolder {
    public static LocationHolder instance;
    public Location location;
    public double longitude = UNSET_COORDINATE;
    public double latitude = UNSET_COORDINATE;
    /**
     * Double.MIN_VALUE is the smallest positive double, not the most negative one. A real
     * coordinate of 0.0 therefore counts as set.
     */
    public static final double UNSET_COORDINATE = Double.MIN_VALUE;

    /**
     * Same test as hasCoordinates, applied to arbitrary values rather than the held ones. It is
     * false if either value equals the marker.
     */
    public static boolean isValidCoordinate(double longitude, double latitude) {
        return longitude != UNSET_COORDINATE && latitude != UNSET_COORDINATE;
    }

    @NonNull
    public static LocationHolder getInstance() {
        // The instance is created lazily on first use. The lock is taken only while instance is
        // still null, and the second null check stops a second thread that waited on the lock from
        // creating another one.
        if (instance == null) {
            synchronized (LocationHolder.class) {
                if (instance == null) {
                    instance = new LocationHolder();
                }
            }
        }
        return instance;
    }

    public double getLongitude() {
        return longitude;
    }

    public Location getLocation() {
        return location;
    }

    public boolean hasCoordinates() {
        return longitude != UNSET_COORDINATE && latitude != UNSET_COORDINATE;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    /**
     * location must be non-null, since its getters are called. Both coordinates are overwritten,
     * replacing any values set one by one.
     */
    public void setLocation(Location location) {
        this.location = location;
        this.longitude = location.getLongitude();
        this.latitude = location.getLatitude();
    }

    public double getLatitude() {
        return latitude;
    }
}
