/*
 * Immutable pair made through create(): whether an app review should be requested, plus the
 * receipt count that goes with that decision.
 */
package me.branevex.app.android.prod.domain.dto;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class RequestAppReviewStatus {

    public abstract boolean shouldRequest();

    public abstract int currentReceiptCount();

    public static RequestAppReviewStatus create(boolean shouldRequest, int currentReceiptCount) {
        return new AutoValue_RequestAppReviewStatus(shouldRequest, currentReceiptCount);
    }
}
