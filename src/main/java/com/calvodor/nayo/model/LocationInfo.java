/*
 * Serializable latitude and longitude pair with plain getters and setters, filled by the server's
 * answer or by the setters.
 */
package com.calvodor.nayo.model;

import java.io.Serializable;

/** A location kept by the server (latitude, longitude). */
public class LocationInfo implements Serializable {
    /**
     * Both coordinates default to 0.0, so a location never set reads as 0, 0 rather than as
     * missing.
     */
    private double latitude;
    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
