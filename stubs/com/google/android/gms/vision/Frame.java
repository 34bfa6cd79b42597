// Stand-in for Google Play services Vision's Frame (com.google.android.gms.vision), which can't be had
// here: one camera image with its size, id, time and rotation.
package com.google.android.gms.vision;

import java.nio.ByteBuffer;

public final class Frame {
    private final Metadata metadata = new Metadata();
    private ByteBuffer imageData;

    public Metadata getMetadata() {
        return metadata;
    }

    public static final class Metadata {
        private int width;
        private int height;
        private int id;
        private long timestampMillis;
        private int rotation;

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public int getId() {
            return id;
        }

        public long getTimestampMillis() {
            return timestampMillis;
        }

        public int getRotation() {
            return rotation;
        }
    }

    public static final class Builder {
        private final Frame frame = new Frame();

        /**
         * format is ignored and the buffer is not checked, unlike Play services Vision, which
         * rejects formats other than NV16, NV21 or YV12 and buffers smaller than width times
         * height.
         */
        public Builder setImageData(ByteBuffer data, int width, int height, int format) {
            frame.imageData = data;
            frame.metadata.width = width;
            frame.metadata.height = height;
            return this;
        }

        public Builder setId(int id) {
            frame.metadata.id = id;
            return this;
        }

        public Builder setTimestampMillis(long timestampMillis) {
            frame.metadata.timestampMillis = timestampMillis;
            return this;
        }

        public Builder setRotation(int rotation) {
            frame.metadata.rotation = rotation;
            return this;
        }

        public Frame build() {
            if (frame.imageData == null) {
                throw new IllegalStateException("Missing image data.");
            }
            return frame;
        }
    }
}
