// Stand-in for the Facebook SDK's com.facebook.login.LoginManager (the SDK can't be had here).
package com.facebook.login;

import com.facebook.AccessToken;

public class LoginManager {

    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /** Forgets the Facebook sign-in. */
    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
