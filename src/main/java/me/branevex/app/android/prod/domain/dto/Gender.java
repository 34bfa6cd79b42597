/*
 * Gender choices; the constant names are what UserProfileDetails writes into parcels.
 */
package me.branevex.app.android.prod.domain.dto;

public enum Gender {
    MALE, FEMALE, OTHER
}
