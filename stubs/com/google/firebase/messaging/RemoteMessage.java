// Stand-in for Firebase Cloud Messaging's RemoteMessage (com.google.firebase.messaging), which can't
// be had here: a push message carrying its data as string key/value pairs.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    private final Map<String, String> data = new HashMap<>();

    /** The bundle's String values become the data map. */
    public RemoteMessage(Bundle bundle) {
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String) {
                // Every String value is kept, where Firebase leaves reserved keys such as from and
                // collapse_key out of getData.
                data.put(key, (String) value);
            }
        }
    }

    public Map<String, String> getData() {
        return Collections.unmodifiableMap(data);
    }
}
