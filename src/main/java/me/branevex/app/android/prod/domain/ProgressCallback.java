package me.branevex.app.android.prod.domain;

/**
 * Callback for async actions reporting progress.
 *
 */
public interface ProgressCallback<T> extends Callback<T> {

    /**
     * Reports progress of an action still running; its range is set by the implementer.
     */
    void onProgress(int progress);
}
