/*
 * Immutable AutoValue pair of latitude and longitude as doubles, created through the create
 * factory.
 */
package me.branevex.app.android.prod.domain.dto;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class Coordinates {

    public abstract double latitude();

    public abstract double longitude();

    public static Coordinates create(double latitude, double longitude) {
        return new AutoValue_Coordinates(latitude, longitude);
    }

}
