// Stand-in for the Facebook SDK's GraphResponse (com.facebook), which can't be had here: the answer
// to a GraphRequest, its JSON body or its error.
package com.facebook;

import org.json.JSONObject;

public final class GraphResponse {
    private final JSONObject jsonObject;
    private final String error;

    GraphResponse(JSONObject jsonObject, String error) {
        this.jsonObject = jsonObject;
        this.error = error;
    }

    public JSONObject getJSONObject() {
        return jsonObject;
    }

    /**
     * The SDK gives a FacebookRequestError here, not a String.
     */
    public String getError() {
        return error;
    }
}
