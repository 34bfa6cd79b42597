/*
 * Base for repository callbacks that hand every error to a screen callback's dispatchError, so
 * each subclass only has to implement onSuccess.
 */
package me.branevex.app.android.prod.domain;

import me.branevex.app.android.prod.domain.repository.RepositoryCallback;
import me.branevex.app.android.prod.domain.repository.RepositoryError;

public abstract class CallbackAdapter<T> implements RepositoryCallback<T> {
    
    private final ScreenCallback callback;

    public CallbackAdapter(ScreenCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(RepositoryError error) {
        callback.dispatchError(error);
    }
}
