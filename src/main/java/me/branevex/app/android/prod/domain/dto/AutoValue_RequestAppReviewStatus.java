/*
 * Holds an immutable pair of a review-request flag and a receipt count, implementing the accessors
 * of RequestAppReviewStatus and giving it value semantics: two instances are equal, and hash
 * alike, exactly when both fields match.
 */
package me.branevex.app.android.prod.domain.dto;

final class AutoValue_RequestAppReviewStatus extends RequestAppReviewStatus {

    private final boolean shouldRequest;
    private final int currentReceiptCount;

    AutoValue_RequestAppReviewStatus(boolean shouldRequest, int currentReceiptCount) {
        this.shouldRequest = shouldRequest;
        this.currentReceiptCount = currentReceiptCount;
    }

    @Override
    public boolean shouldRequest() {
        return shouldRequest;
    }

    @Override
    public int currentReceiptCount() {
        return currentReceiptCount;
    }

    @Override
    public String toString() {
        return "RequestAppReviewStatus{"
                + "shouldRequest=" + shouldRequest + ", "
                + "currentReceiptCount=" + currentReceiptCount
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through the other object's accessors, so any RequestAppReviewStatus with the
        // same flag and count is equal, not only an instance of this class.
        if (o instanceof RequestAppReviewStatus) {
            RequestAppReviewStatus that = (RequestAppReviewStatus) o;
            return (this.shouldRequest == that.shouldRequest())
                    && (this.currentReceiptCount == that.currentReceiptCount());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, mixed in after
        // multiplying by the prime 1000003.
        h ^= shouldRequest ? 1231 : 1237;
        h *= 1000003;
        h ^= currentReceiptCount;
        return h;
    }

}
