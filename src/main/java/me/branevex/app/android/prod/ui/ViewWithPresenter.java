package me.branevex.app.android.prod.ui;

/**
 * Interface to be used by views that should bind a presenter to the view.
 */
public interface ViewWithPresenter<T> {
    /**
     * Lets the view receive the presenter that drives it, so the two can call each other.
     */
    void setPresenter(T presenter);
}
