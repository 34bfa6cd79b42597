/*
 * Holds a user's name, gender and profile photo Uri. Name and gender are final, while the photo
 * Uri can be replaced later through setProfilePhotoUri.
 */
package me.branevex.app.android.prod.domain.dto;

import android.net.Uri;

/**
 * An object to represent basic personal data changeable by user
 */
public final class UserPersonalData {

    private final String name;
    private final Gender gender;
    private Uri profilePhotoUri;

    /**
     * The parameter order (name, photo, gender) differs from the field order. Nothing checks any
     * value for null, so a missing photo simply stays null.
     */
    public UserPersonalData(String name, Uri profilePhotoUri, Gender gender) {
        this.name = name;
        this.profilePhotoUri = profilePhotoUri;
        this.gender = gender;
    }

    public String getName() {
        return name;
    }

    public Gender getGender() {
        return gender;
    }

    public Uri getProfilePhotoUri() {
        return profilePhotoUri;
    }

    public void setProfilePhotoUri(Uri profilePhotoUri) {
        this.profilePhotoUri = profilePhotoUri;
    }

    @Override
    public String toString() {
        return "UserPersonalData{" +
                "name='" + name + '\'' +
                ", profilePhotoUri=" + profilePhotoUri +
                ", gender=" + gender +
                '}';
    }
}
