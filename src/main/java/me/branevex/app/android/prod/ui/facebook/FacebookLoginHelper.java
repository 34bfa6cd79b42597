/*
 * Runs the Facebook SDK login flow and turns its outcome into a FacebookUser. registerCallback
 * hooks a callback onto the shared LoginManager, and login starts the read-permission request. The
 * host activity must pass its results to onActivityResult so the callback manager can dispatch
 * them. On success, a Graph "me" request is sent asynchronously, its JSON is parsed with Gson, and
 * the access token is attached. The user, a cancel or any error then goes to the Listener. After
 * detachListener, late results are logged and dropped instead.
 */
package me.branevex.app.android.prod.ui.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.Arrays;

import me.branevex.app.android.prod.analytics.AnalyticsTracker;
import me.branevex.app.android.prod.rest.body.FacebookUser;

import org.json.JSONObject;

public final class FacebookLoginHelper {

    private static final String TAG = FacebookLoginHelper.class.getSimpleName();
    private final CallbackManager callbackManager;
    private final LoginManager loginManager;
    /**
     * Not final, because detachListener sets it to null; every delivery point checks it before
     * use.
     */
    private Listener listener;

    public FacebookLoginHelper(final Listener listener) {
        this.listener = listener;
        // Each helper gets its own CallbackManager, while the LoginManager comes from the SDK's
        // shared getInstance.
        callbackManager = CallbackManager.Factory.create();
        loginManager = LoginManager.getInstance();
    }

    public void registerCallback() {
        loginManager.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult object) {
                handleLoginResult(object);
            }

            // The Graph request completes later on its own callback, so the listener is checked
            // again in onCompleted rather than here.
            public void handleLoginResult(final LoginResult loginResult) {
                final AccessToken accessToken = loginResult.getAccessToken();
                final GraphRequest graphRequest = GraphRequest.newMeRequest(accessToken,
                        new GraphRequest.GraphJSONObjectCallback() {
                            @Override
                            public void onCompleted(JSONObject object, GraphResponse response) {
                                if (listener == null) {
                                    AnalyticsTracker.log(TAG, "Delegate stopped, ignoring result.");
                                } else if (object == null) {
                                    // A null JSON body is turned into an IllegalArgumentException
                                    // and routed through the helper's onError, so the listener
                                    // sees it as a login exception.
                                    FacebookLoginHelper.this.onError(new IllegalArgumentException("Facebook returned null object"));
                                } else {
                                    try {
                                        // Malformed JSON makes Gson throw JsonSyntaxException,
                                        // which the catch below sends to onError. The token is set
                                        // after parsing because it comes from the AccessToken, not
                                        // from the response body.
                                        FacebookUser facebookUser = new Gson().fromJson(object.toString(), FacebookUser.class);
                                        facebookUser.setoAuthToken(accessToken.getToken());
                                        listener.onFacebookLogin(facebookUser);
                                    } catch (JsonSyntaxException e) {
                                        FacebookLoginHelper.this.onError(e);
                                    }
                                }
                            }
                        }
                );

                Bundle bundle = new Bundle();
                // Limits the Graph response to these five fields, which are all that Gson can map
                // into FacebookUser.
                bundle.putString("fields", "id,name,birthday,email,gender");
                graphRequest.setParameters(bundle);
                graphRequest.executeAsync();
            }

            @Override
            public void onCancel() {
                if (listener != null) listener.onCanceled();
            }

            @Override
            public void onError(FacebookException exception) {
                // The explicit FacebookLoginHelper.this is needed. An unqualified onError here
                // would resolve to this callback's own onError(FacebookException) and call itself.
                FacebookLoginHelper.this.onError(exception);
            }
        });
    }

    public void detachListener() {
        this.listener = null;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    public void login(Activity activity) {
        // Requests these three read permissions. The outcome returns through the host activity, so
        // it only reaches the callback if onActivityResult is forwarded.
        loginManager.logInWithReadPermissions(activity, Arrays.asList("public_profile", "email", "user_birthday"));
    }

    /**
     * Routes every failure, whether from the SDK, a null Graph body or a parse error. When no
     * listener is attached, it logs only; otherwise it logs with the exception and notifies the
     * listener.
     */
    protected void onError(Exception e) {
        if (listener == null) {
            AnalyticsTracker.log(TAG, "Delegate stopped, ignoring result.");
        } else {
            AnalyticsTracker.log(TAG, "Exception on Facebook login", e);
            listener.onFacebookLoginException(e);
        }
    }

    public interface Listener {
        void onFacebookLogin(FacebookUser facebookUser);

        void onFacebookLoginException(Exception e);

        void onCanceled();
    }
}
