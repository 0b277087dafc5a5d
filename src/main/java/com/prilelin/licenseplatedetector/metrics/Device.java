package com.prilelin.licenseplatedetector.metrics;

/**
 * The capture device's frame geometry for the session report: the size of the frames and the band
 * of each frame that the plate detector looks at. Both stay null until the first frame arrives.
 */
public class Device {

    public InputSize inputSize;
    public CropRegion cropRegion;

    public class InputSize {
        public final int width;
        public final int height;

        public InputSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    public class CropRegion {
        public final int x;
        public final int y;
        public final int width;
        public final int height;

        public CropRegion(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
        }
    }
}
