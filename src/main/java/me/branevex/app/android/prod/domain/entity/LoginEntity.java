/*
 * Holds the result of a login as an immutable pair. Both values are strings and are not checked.
 */
package me.branevex.app.android.prod.domain.entity;

/**
 * The signed-in user's id and the token that authenticates the API calls.
 */
public final class LoginEntity {

    private final String id;
    private final String token;

    public LoginEntity(String id, String token) {
        this.id = id;
        this.token = token;
    }

    public String getId() {
        return id;
    }

    public String getToken() {
        return token;
    }
}
