// Stand-in for the Facebook SDK's com.facebook.AccessToken (the SDK can't be had here): holds the
// current token, which stays null until a Facebook sign-in sets one.
package com.facebook;

public final class AccessToken {

    private static AccessToken currentAccessToken;

    public static AccessToken getCurrentAccessToken() {
        return currentAccessToken;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        currentAccessToken = accessToken;
    }
}
