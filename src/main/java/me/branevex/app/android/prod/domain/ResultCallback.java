package me.branevex.app.android.prod.domain;

/**
 * Callback of the services that deliver one result or the error messages to show.
 */
public interface ResultCallback<T> extends Callback<T> {
}
