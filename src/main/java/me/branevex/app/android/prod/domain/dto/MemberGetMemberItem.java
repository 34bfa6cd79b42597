/*
 * Immutable AutoValue value holding an id, name, text, link and code, built through its builder,
 * where every property must be set before build.
 */
package me.branevex.app.android.prod.domain.dto;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class MemberGetMemberItem {

    public abstract long id();

    public abstract String name();

    public abstract String text();

    public abstract String link();

    public abstract String code();

    public static Builder builder() {
        return new AutoValue_MemberGetMemberItem.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder id(long id);

        public abstract Builder name(String name);

        public abstract Builder text(String text);

        public abstract Builder link(String link);

        public abstract Builder code(String code);

        public abstract MemberGetMemberItem build();

    }

    /**
     * Returns just the name, and being final AutoValue leaves it in place, so wherever the item is
     * turned into text only its name appears.
     */
    @Override
    public final String toString() {
        return name();
    }

}
