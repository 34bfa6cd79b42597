/*
 * Checked wrapper for storage failures, creatable only within this package.
 */
package me.branevex.app.android.prod.domain.repository.local;

public final class LocalRepositoryException extends Exception {
    LocalRepositoryException(Throwable cause) {
        super(cause);
    }
}
