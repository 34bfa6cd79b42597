// Stand-in for Google Play services Vision's Detector (com.google.android.gms.vision), which can't be
// had here: finds items in frames and hands each frame's findings to its processor.
package com.google.android.gms.vision;

import android.util.SparseArray;

public abstract class Detector<T> {
    private Processor<T> processor;

    public abstract SparseArray<T> detect(Frame frame);

    public boolean isOperational() {
        return true;
    }

    public void setProcessor(Processor<T> processor) {
        this.processor = processor;
    }

    public void receiveFrame(Frame frame) {
        SparseArray<T> items = detect(frame);
        // With no processor set, the frame is dropped after detect, unlike Play services Vision,
        // which throws IllegalStateException when no processor is set.
        if (processor != null) {
            processor.receiveDetections(new Detections<>(items, frame.getMetadata()));
        }
    }

    public void release() {
        if (processor != null) {
            processor.release();
            processor = null;
        }
    }

    public interface Processor<T> {
        void receiveDetections(Detections<T> detections);

        void release();
    }

    public static class Detections<T> {
        private final SparseArray<T> items;
        private final Frame.Metadata metadata;

        public Detections(SparseArray<T> items, Frame.Metadata metadata) {
            this.items = items;
            this.metadata = metadata;
        }

        public SparseArray<T> getDetectedItems() {
            return items;
        }

        public Frame.Metadata getFrameMetadata() {
            return metadata;
        }
    }
}
