/*
 * Immutable AutoValue value for a city with its state and a flag marking the default choice, built
 * through its builder.
 */
package me.branevex.app.android.prod.domain.dto;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class CityStore {

    public abstract String name();

    public abstract String state();

    public abstract boolean defaultSelection();

    /**
     * Shows the city as name, comma, state, e.g. name X and state Y give X, Y; being final,
     * AutoValue leaves this form in place.
     */
    @Override
    public final String toString() {
        return name() + ", " + state();
    }

    public static Builder builder() {
        return new AutoValue_CityStore.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder name(String name);

        public abstract Builder state(String state);

        public abstract Builder defaultSelection(boolean defaultSelection);

        public abstract CityStore build();

    }

}
