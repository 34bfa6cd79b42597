/*
 * Serializable user profile with identity, contact and birthday data, plus a
 * UserProfileActivationEntity showing which contact data is activated. Besides the getters it
 * derives values. isPhoneNumberActivated and isActivated read the activation flags and treat a
 * null status as not activated. isCpfActivated only checks that cpf is present. getSimpleName
 * returns the first word of name.
 */
package me.branevex.app.android.prod.domain.entity;

import java.io.Serializable;
import java.util.Date;

import me.branevex.app.android.prod.domain.dto.Gender;

public final class UserProfileEntity implements Serializable {

    private long id;
    private String name;
    private Gender gender;
    private String email;
    private String photoUrl;
    private Date birthday;
    private String phoneNumber;
    private String cpf;

    private UserProfileActivationEntity activationStatus;

    /**
     * Leaves id 0 and all references null; the derived checks below handle a null
     * activationStatus, but a null name only through the catch in getSimpleName.
     */
    UserProfileEntity() {

    }

    public UserProfileEntity(long id,
                             String name,
                             Gender gender,
                             String email,
                             String photoUrl,
                             Date birthday,
                             String phoneNumber,
                             String cpf,
                             UserProfileActivationEntity status) {
        this.id = id;
        this.name = name;
        this.gender = gender;
        this.email = email;
        this.photoUrl = photoUrl;
        this.birthday = birthday;
        this.phoneNumber = phoneNumber;
        this.cpf = cpf;
        this.activationStatus = status;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Gender getGender() {
        return gender;
    }

    public String getEmail() {
        return email;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public Date getBirthday() {
        return birthday;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getCpf() {
        return cpf;
    }

    public UserProfileActivationEntity getActivationStatus() {
        return activationStatus;
    }

    public boolean isPhoneNumberActivated() {
        return activationStatus != null && this.activationStatus.phone();
    }

    /**
     * Splits on single spaces and keeps the first piece, so "Ana Maria Silva" gives "Ana". A null
     * name throws inside the try and leaves the empty string. A name that starts with a space also
     * gives an empty result, because the first piece is empty.
     */
    public final String getSimpleName() {
        String result = "";
        try {
            result = name.split(" ")[0];
        } catch (Exception e) {
        }
        return result;
    }

    @Deprecated
    public final boolean isActivated() {
        // True only when the status is present, the email and phone flags are both set and cpf is
        // non-null. The cpf flag of the status is not read here.
        return activationStatus != null && this.activationStatus.email() && this.activationStatus.phone() && this.isCpfActivated();
    }

    /**
     * Any non-null cpf counts, even a blank one; the cpf flag in activationStatus is ignored.
     */
    public boolean isCpfActivated() {
        return this.cpf != null;
    }
}
