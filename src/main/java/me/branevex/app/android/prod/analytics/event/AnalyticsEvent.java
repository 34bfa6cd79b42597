/*
 * Names an analytics event by a plain string. Callers use the shared name constants with of(), or
 * a subclass that builds the name. The name is also the toString, so it appears as-is in the
 * tracker's log.
 */
package me.branevex.app.android.prod.analytics.event;

/**
 * A named event handed to AnalyticsTracker.track.
 */
public class AnalyticsEvent {
    public static final String IMAGE_RECEIPT = "image_receipt";
    public static final String QR_CODE_RECEIPT = "qr_code_receipt";

    private final String name;

    /**
     * Protected so subclasses such as AuthEvent can build the name themselves.
     */
    protected AnalyticsEvent(String name) {
        this.name = name;
    }

    public static AnalyticsEvent of(String name) {
        return new AnalyticsEvent(name);
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
