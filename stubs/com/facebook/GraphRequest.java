// Stand-in for the Facebook SDK's GraphRequest (com.facebook), which can't be had here. The Graph API
// is not reachable: a "me" request answers on the main thread with the profile a test set through
// setMeProfile (its fields as stored), or with no object and an error when none was set or the
// token is missing.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public final class GraphRequest {
    private static JSONObject meProfile;

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    /** The stand-in's Graph data: the signed-in user's profile, or null for none. */
    public static void setMeProfile(JSONObject profile) {
        meProfile = profile;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    /**
     * The parameters are kept but never read, so a fields list does not trim the profile as the
     * Graph API would.
     */
    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        final JSONObject profile = accessToken == null ? null : meProfile;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onCompleted(profile, new GraphResponse(profile,
                            profile == null ? "Graph API not reachable" : null));
                }
            }
        });
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }
}
