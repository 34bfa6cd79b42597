// Stand-in for the Facebook SDK's AccessToken (com.facebook), which can't be had here. No sign-in
// service is reachable, so there is no current token unless a test sets one.
package com.facebook;

public final class AccessToken {
    private static AccessToken current;

    private final String token;
    private final String applicationId;
    private final String userId;

    public AccessToken(String accessToken, String applicationId, String userId) {
        this.token = accessToken;
        this.applicationId = applicationId;
        this.userId = userId;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    /**
     * Only a static field is set here. The SDK's setter also caches the token and broadcasts the
     * change.
     */
    public static void setCurrentAccessToken(AccessToken accessToken) {
        current = accessToken;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }
}
