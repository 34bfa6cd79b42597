/*
 * Serializable profile record with an id, contact and personal details, a token and a password.
 * The email, token and password can be set later, while the other fields can only be read. The
 * birthday is kept as text and parsed into a Date on each call to getBirthday.
 */
package me.branevex.app.android.prod.rest.body;

import java.io.Serializable;
import java.text.ParseException;
import java.util.Date;

import me.branevex.app.android.prod.util.DateFormatter;

public final class FacebookUser implements Serializable {

    /**
     * Zero when no id was set, since the field is a primitive long.
     */
    private long id;
    private String email;
    private String birthday;
    private String name;
    private String gender;
    private String oAuthToken;
    private String password;

    public long getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Returns null both when no birthday is stored and when DateFormatter.usDate() cannot parse
     * it; the parse error is only printed.
     */
    public Date getBirthday() {
        Date date = null;

        if(birthday != null) {
            try {
                date = DateFormatter.usDate().parse(birthday);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        return date;
    }

    public String getName() {
        return name;
    }

    public String getGender() {
        return gender;
    }

    public String getoAuthToken() {
        return oAuthToken;
    }

    public void setoAuthToken(String oAuthToken) {
        this.oAuthToken = oAuthToken;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    public String toString() {
        return "FacebookUser{" +
               "id=" + id +
               ", email='" + email + '\'' +
               ", birthday='" + birthday + '\'' +
               ", name='" + name + '\'' +
               ", gender='" + gender + '\'' +
               ", oAuthToken='" + oAuthToken + '\'' +
               ", password='" + password + '\'' +
               '}';
    }

}
