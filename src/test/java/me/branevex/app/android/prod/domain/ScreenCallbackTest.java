/*
 * Feeds two errors through ScreenCallback.dispatchError, using a subclass that records what
 * reaches onError. A forbidden error carrying messages must not reach the screen, while a remote
 * error's server messages pass through unchanged.
 */
package me.branevex.app.android.prod.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.util.Collections;
import java.util.List;

import me.branevex.app.android.prod.domain.repository.RepositoryError;

public class ScreenCallbackTest {

    private List<String> shown;

    private final ScreenCallback<Void> callback = new ScreenCallback<Void>(null) {
        @Override
        public void onSuccess(Void result) {
        }

        @Override
        public void onError(List<String> errors) {
            shown = errors;
        }
    };

    @Test
    public void suspendedAccountIsLeftToErrorCheckerWhileServerMessagesReachTheScreen() {
        callback.dispatchError(RepositoryError.forbidden().withErrors(Collections.singletonList("suspended")));
        // Still null because onError was never called, not because it was called with an empty
        // list.
        assertNull(shown);

        callback.dispatchError(RepositoryError.remoteError().withErrors(Collections.singletonList("Wrong password")));
        assertEquals(Collections.singletonList("Wrong password"), shown);
    }
}
