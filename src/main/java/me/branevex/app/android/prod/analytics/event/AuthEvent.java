/*
 * Builds auth events whose name is "auth_" followed by the sign-in method. For example, of(EMAIL)
 * gives the name "auth_email".
 */
package me.branevex.app.android.prod.analytics.event;

/**
 * A login or registration, with the method used.
 */
public final class AuthEvent extends AnalyticsEvent {
    public static final String EMAIL = "email";
    public static final String FACEBOOK = "facebook";

    private AuthEvent(String method) {
        // Any method string is accepted, not just the two constants.
        super("auth_" + method);
    }

    public static AuthEvent of(String method) {
        return new AuthEvent(method);
    }
}
