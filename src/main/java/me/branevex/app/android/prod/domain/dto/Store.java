/*
 * Holds a store's name, position, images, distance and brand. The position is kept twice: as a
 * LatLng for callers, and as plain latitude and longitude doubles, which are what serialization
 * saves. brandName is the only field that can change after construction, through setBrandName.
 */
package me.branevex.app.android.prod.domain.dto;

import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

/**
 * Serializable; LatLng is not declared Serializable, so it is kept transient and rebuilt from
 * its coordinates when deserialized.
 */
public final class Store implements Serializable {

    private final String name;
    /**
     * Transient and non-final so that readObject can assign it again; serialization never writes
     * this field.
     */
    private transient LatLng latLng;
    private final double latitude;
    private final double longitude;
    private final String descriptiveLocation;
    private final String mapPinImage;
    private final String logoImage;
    private final double distance;
    private String brandName;

    public Store(String name, double lat, double lng, String descriptiveLocation, String brandName,
                 String mapPinImage, String logoImage, double distance) {
        this.name = name;
        this.brandName = brandName;
        this.latLng = new LatLng(lat, lng);
        // Reads the coordinates back from the LatLng rather than from the raw arguments, so the
        // saved doubles match what LatLng holds. LatLng clamps latitude to -90..90 and wraps
        // longitude into -180..180.
        this.latitude = latLng.latitude;
        this.longitude = latLng.longitude;
        this.descriptiveLocation = descriptiveLocation;
        this.mapPinImage = mapPinImage;
        this.logoImage = logoImage;
        this.distance = distance;
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Restores every non-transient field first, so latitude and longitude are set before
        // latLng is rebuilt from them. Without the next line, getLatLng() would return null after
        // deserialization.
        in.defaultReadObject();
        latLng = new LatLng(latitude, longitude);
    }

    public String getName() {
        return name;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public String getDescriptiveLocation() {
        return descriptiveLocation;
    }

    public String getMapPinImage() {
        return mapPinImage;
    }

    public String getLogoImage() {
        return logoImage;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public double getDistance() {
        return distance;
    }

    @Override
    public String toString() {
        return "Store{" +
                "name='" + name + '\'' +
                ", descriptiveLocation='" + descriptiveLocation + '\'' +
                ", mapPinImage='" + mapPinImage + '\'' +
                ", logoImage='" + logoImage + '\'' +
                ", latLng=" + latLng +
                ", distance=" + distance +
                ", brandName='" + brandName + '\'' +
                '}';
    }
}
