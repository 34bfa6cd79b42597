/*
 * Immutable parcelable AutoValue value for one OCR field: its text value, whether it is required
 * and whether it shows, built through the builder with all three set before build.
 */
package me.branevex.app.android.prod.domain.dto;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class OcrItem implements Parcelable {

    public abstract String value();

    public abstract boolean required();

    public abstract boolean shows();

    public static Builder builder() {
        return new AutoValue_OcrItem.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder value(String value);

        public abstract Builder required(boolean required);

        public abstract Builder shows(boolean shows);

        public abstract OcrItem build();

    }

}
