package me.branevex.app.android.prod.ui;

/**
 * Base interface for presenters that can be attached and detached.
 */
public interface Lifecycle {
    /**
     * Hooks a host uses to tie the presenter to its own lifecycle; attach pairs with detach.
     */
    void attach();

    /**
     * After this, the presenter is expected to stop driving the view.
     */
    void detach();
}
