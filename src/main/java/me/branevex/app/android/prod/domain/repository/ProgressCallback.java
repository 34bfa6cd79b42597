/*
 * Extends the repository result callback with progress updates, passed as an int.
 */
package me.branevex.app.android.prod.domain.repository;

public interface ProgressCallback<T> extends RepositoryCallback<T> {

    void onProgress(final int progress);
}
