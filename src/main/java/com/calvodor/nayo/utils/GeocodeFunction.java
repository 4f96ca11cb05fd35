/*
 * Wraps a fixed latitude and longitude as a function that, given a Geocoder, does a reverse lookup
 * of that point and returns its address list.
 */
package com.calvodor.nayo.utils;

import android.location.Geocoder;

import functions.ApplyFunction;

import java.io.IOException;

public final class GeocodeFunction implements ApplyFunction<Geocoder, java.util.List<android.location.Address>> {
    public final double latitude;
    public final double longitude;

    public GeocodeFunction(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final java.util.List<android.location.Address> apply(Geocoder obj) throws IOException {
        // The max result count of 1 means the list holds at most one address. It can also be
        // empty. Lookup failures surface as the declared IOException.
        return ((Geocoder) obj).getFromLocation(this.latitude, this.longitude, 1);
    }
}
