package me.branevex.app.android.prod.domain.repository;

import java.net.HttpURLConnection;
import java.util.List;

/**
 * Errors that can occur during some common repository actions.
 */
public final class RepositoryError {

    /**
     * Holds either an HTTP status code or one of the ERROR_ constants below, so the two ranges
     * must not overlap.
     */
    private final int type;
    /**
     * Stays null unless withErrors is called.
     */
    private List<String> errors;

    /**
     * Kept below every HTTP status code used here so that getType() can tell local errors apart
     * from HTTP-based ones.
     */
    public static final int ERROR_LOCAL = 1;
    public static final int ERROR_REMOTE = 2;

    private RepositoryError(int type) {
        this.type = type;
    }

    /**
     * Access has been forbidden for some reason.
     */
    public static RepositoryError forbidden() {
        return new RepositoryError(HttpURLConnection.HTTP_FORBIDDEN);
    }

    /**
     * Unauthorized.
     */
    public static RepositoryError unauthorized() {
        return new RepositoryError(HttpURLConnection.HTTP_UNAUTHORIZED);
    }

    /**
     * An error has occurred in persisting or retrieving data locally.
     */
    public static RepositoryError localError() {
        return new RepositoryError(ERROR_LOCAL);
    }

    /**
     * An error has occurred in persisting or retrieving data remotely.
     */
    public static RepositoryError remoteError() {
        return new RepositoryError(ERROR_REMOTE);
    }

    /**
     * Not found (used for retrieving data).
     */
    public static RepositoryError notFound() {
        return new RepositoryError(HttpURLConnection.HTTP_NOT_FOUND);
    }

    /**
     * A validation error has occurred.
     */
    public static RepositoryError validationError() {
        // 200 * 5 = 1000, which lies outside the HTTP status range, so it cannot collide with a
        // real status code.
        return new RepositoryError(HttpURLConnection.HTTP_OK * 5);
    }

    /**
     * A server error has occurred.
     */
    public static RepositoryError serverError() {
        // 200 * 10 = 2000, which is distinct from the validation value 1000 and from every HTTP
        // status code.
        return new RepositoryError(HttpURLConnection.HTTP_OK * 10);
    }

    public int getType() {
        return type;
    }

    /**
     * Mutates this instance and returns it, so a call can be chained straight onto a factory
     * method.
     */
    public RepositoryError withErrors(List<String> errors) {
        this.errors = errors;
        return this;
    }

    /**
     * Used by Observable-based callers when no endpoint could be created.
     */
    public static Exception illegalStateException() {
        return new IllegalStateException("ILLEGAL_STATE_REPOSITORY");
    }

    public List<String> getErrors() {
        return errors;
    }

    @Override
    public String toString() {
        return "RepositoryError{" +
                "type=" + type +
                ", errors=" + errors +
                '}';
    }
}
