/*
 * Holds a map point and its label. It is Serializable, so it can be put in an Intent or Bundle as
 * a whole.
 */
package me.branevex.app.android.prod.domain.entity;

import java.io.Serializable;

/**
 * A location the user chose or was found at, with the address text shown for it.
 */
public final class UserLocationEntity implements Serializable {

    /**
     * These fields are not final, but only the constructor sets them, and no setters exist.
     */
    private double latitude;
    private double longitude;
    private String description;

    public UserLocationEntity(double latitude, double longitude, String description) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.description = description;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getDescription() {
        return description;
    }
}
