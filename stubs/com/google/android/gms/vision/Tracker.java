// Stand-in for Google Play services Vision's Tracker (com.google.android.gms.vision), which can't be
// had here: follows one detected item across frames.
package com.google.android.gms.vision;

public class Tracker<T> {
    public void onNewItem(int id, T item) {
    }

    public void onUpdate(Detector.Detections<T> detections, T item) {
    }

    public void onMissing(Detector.Detections<T> detections) {
    }

    public void onDone() {
    }
}
