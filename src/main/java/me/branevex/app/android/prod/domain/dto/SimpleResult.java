/*
 * Pairs a success flag with an optional list of error messages, both fixed at construction.
 */
package me.branevex.app.android.prod.domain.dto;

import java.util.List;

/**
 * An immutable object to represent an operation's result
 */
public final class SimpleResult {

    private final boolean successfull;
    private final List<String> errors;

    public SimpleResult(boolean successfull, List<String> errors) {
        this.successfull = successfull;
        // Keeps the caller's list reference as given, so later changes to that list show through
        // getErrors().
        this.errors = errors;
    }

    /**
     * Leaves errors null, so getErrors() returns null for results made this way, not an empty
     * list.
     */
    public SimpleResult(boolean successfull) {
        this(successfull, null);
    }

    public boolean isSuccessfull() {
        return successfull;
    }

    public List<String> getErrors() {
        return errors;
    }

    @Override
    public String toString() {
        return "SimpleResult{" +
                "successfull=" + successfull +
                ", errors=" + errors +
                '}';
    }
}
