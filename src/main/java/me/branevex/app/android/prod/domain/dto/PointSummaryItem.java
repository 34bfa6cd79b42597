/*
 * Immutable points bucket made only through create(). Its arguments map in order to active,
 * expiring and expireDate, and expireDate must be non-null.
 */
package me.branevex.app.android.prod.domain.dto;

import com.google.auto.value.AutoValue;

import java.util.Date;

@AutoValue
public abstract class PointSummaryItem {

    public abstract int active();

    public abstract int expiring();

    public abstract Date expireDate();

    public static PointSummaryItem create(int active, int expiring, Date expireDate) {
        return new AutoValue_PointSummaryItem(active, expiring, expireDate);
    }
}
