/*
 * Immutable redemption record made only through create(). The third argument, code, becomes
 * validationCode, which is the only property that may be null; date must be non-null.
 */
package me.branevex.app.android.prod.domain.dto;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;

import java.util.Date;

@AutoValue
public abstract class Redeem {

    public abstract long id();

    public abstract Date date();

    @Nullable
    public abstract String validationCode();

    public static Redeem create(long id, Date date, String code) {
        return new AutoValue_Redeem(id, date, code);
    }
}
