/*
 * Records whether the user accepted an app review, and the receipt count stored at the last review
 * request. There are no setters, so values are fixed once the object is built.
 */
package me.branevex.app.android.prod.domain.entity;

public class AppReviewStatus {

    private boolean acceptedReview;
    private int lastReceiptCountRequested;

    public AppReviewStatus(boolean acceptedReview, int lastReceiptCountRequested) {
        this.acceptedReview = acceptedReview;
        this.lastReceiptCountRequested = lastReceiptCountRequested;
    }

    /**
     * Package-private no-argument form leaves acceptedReview false and lastReceiptCountRequested
     * 0.
     */
    AppReviewStatus() {

    }

    public boolean isAcceptedReview() {
        return acceptedReview;
    }

    public int getLastReceiptCountRequested() {
        return lastReceiptCountRequested;
    }

    @Override
    public String toString() {
        return "AppReviewStatus{" +
                "acceptedReview=" + acceptedReview +
                ", lastReceiptCountRequested=" + lastReceiptCountRequested +
                '}';
    }

}
