/*
 * Receives either a mapped result or a RepositoryError when an asynchronous repository call ends.
 */
package me.branevex.app.android.prod.domain.repository;

public interface RepositoryCallback<T> {

    void onSuccess(final T result);

    void onError(final RepositoryError error);
}
