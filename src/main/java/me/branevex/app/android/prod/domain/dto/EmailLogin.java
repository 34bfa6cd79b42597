/*
 * Holds an immutable pair of the credentials a user types to sign in.
 */
package me.branevex.app.android.prod.domain.dto;

/**
 * The e-mail and password a user signs in with.
 */
public final class EmailLogin {

    private final String email;
    private final String password;

    /**
     * Neither value is checked, so blank or null input is kept as given.
     */
    public EmailLogin(String email, String password) {
        this.email = email;
        this.password = password;
    }

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }
}
