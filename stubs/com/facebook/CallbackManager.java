// Stand-in for the Facebook SDK's CallbackManager (com.facebook), which can't be had here. The
// stand-in LoginManager answers at once, so no activity result is ever pending.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return new CallbackManager() {
                @Override
                public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                    // Handles nothing; the SDK's manager hands results to registered callbacks.
                    return false;
                }
            };
        }
    }
}
