package me.branevex.app.android.prod.domain;

import java.util.List;

/**
 * Default callback for async actions.
 *
 */

public interface Callback<T> {

    /**
     * Called with the result of an action that succeeded.
     */
    void onSuccess(T result);

    /**
     * Error messages for display; the callers shown may pass null.
     */
    void onError(List<String> errors);

}
