/*
 * Three final strings, set once in the constructor, with getters and a toString that includes all
 * three values.
 */
package me.branevex.app.android.prod.domain.dto;

/**
 * An immutable object to represent email and password change request
 */
public final class UserEmailPassword {

    private final String currentPassword;
    private final String newPassword;
    private final String newEmail;

    /**
     * All three arguments are Strings, so the compiler cannot catch a swapped order. The order is
     * current password, new password, new email, and nothing here checks any of them for null.
     */
    public UserEmailPassword(String currentPassword, String newPassword, String newEmail) {
        this.currentPassword = currentPassword;
        this.newPassword = newPassword;
        this.newEmail = newEmail;
    }

    public String getCurrentPassword() {
        return currentPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public String getNewEmail() {
        return newEmail;
    }

    @Override
    public String toString() {
        return "UserEmailPassword{" +
                "currentPassword='" + currentPassword + '\'' +
                ", newPassword='" + newPassword + '\'' +
                ", newEmail='" + newEmail + '\'' +
                '}';
    }
}
