// Stand-in for Google Play services Vision's MultiProcessor (com.google.android.gms.vision), which
// can't be had here: keeps one Tracker per detected item id, made by its Factory. A tracker is told
// onNewItem and onUpdate while its item is seen, onMissing for each frame without it, and onDone
// (then dropped) once the item has been missing for more than maxGapFrames frames.
package com.google.android.gms.vision;

import android.util.SparseArray;
import android.util.SparseIntArray;

public class MultiProcessor<T> implements Detector.Processor<T> {
    private final Factory<T> factory;
    private final int maxGapFrames;
    private final SparseArray<Tracker<T>> trackers = new SparseArray<>();
    private final SparseIntArray missing = new SparseIntArray();

    private MultiProcessor(Factory<T> factory, int maxGapFrames) {
        this.factory = factory;
        this.maxGapFrames = maxGapFrames;
    }

    @Override
    public void receiveDetections(Detector.Detections<T> detections) {
        SparseArray<T> items = detections.getDetectedItems();
        for (int i = 0; i < items.size(); i++) {
            int id = items.keyAt(i);
            T item = items.valueAt(i);
            Tracker<T> tracker = trackers.get(id);
            if (tracker == null) {
                tracker = factory.create(item);
                trackers.put(id, tracker);
                tracker.onNewItem(id, item);
            }
            missing.delete(id);
            tracker.onUpdate(detections, item);
        }
        for (int i = trackers.size() - 1; i >= 0; i--) {
            int id = trackers.keyAt(i);
            if (items.get(id) == null) {
                int gap = missing.get(id) + 1;
                missing.put(id, gap);
                Tracker<T> tracker = trackers.valueAt(i);
                if (gap > maxGapFrames) {
                    trackers.removeAt(i);
                    missing.delete(id);
                    tracker.onDone();
                } else {
                    tracker.onMissing(detections);
                }
            }
        }
    }

    @Override
    public void release() {
        for (int i = 0; i < trackers.size(); i++) {
            trackers.valueAt(i).onDone();
        }
        trackers.clear();
        missing.clear();
    }

    public interface Factory<T> {
        Tracker<T> create(T item);
    }

    public static class Builder<T> {
        private final Factory<T> factory;
        private int maxGapFrames = 3;

        public Builder(Factory<T> factory) {
            if (factory == null) {
                throw new IllegalArgumentException("No factory supplied.");
            }
            this.factory = factory;
        }

        public Builder<T> setMaxGapFrames(int maxGapFrames) {
            // A negative gap is accepted here, where Play services Vision rejects it with
            // IllegalArgumentException; with 0, a tracker gets onDone on its first missed frame.
            this.maxGapFrames = maxGapFrames;
            return this;
        }

        public MultiProcessor<T> build() {
            return new MultiProcessor<>(factory, maxGapFrames);
        }
    }
}
