package me.branevex.app.android.prod.ui;

/**
 * Base interface for presenters that can be started.
 */
public interface BasePresenter {
    /**
     * Entry point a presenter exposes so its host can begin its work.
     */
    void start();
}
