package com.prilelin.camera.callbacks;

import kotlin.ranges.IntRange;

import org.opencv.core.Mat;

/**
 * A simple utility to calculate average brightness in a given camera frame
 */
public final class BrightnessSampler {
    /**
     * @param frame  the camera frame
     * @param row    targeted y index
     * @param column targeted x index
     * @param size   the number of samples, taken along the diagonal through row, column
     * @return average brightness over the samples
     */
     static final int averageBrightness(
            Mat frame,
            int row,
            int column,
            int size
    ) {
        int radius = size / 2;
        int width = frame.rows();
        int height = frame.cols();
        int sum = 0;
        for (int i : new IntRange(-radius, radius)) {
            // get the intensity value at the normalized coordinates
            sum += (int) frame.get(
                        clamp(row + i, 0, width - 1),
                        clamp(column + i, 0, height - 1)
                    )[0];
        }
        // Integer division truncates the average. A size of 0 throws ArithmeticException.
        return sum / size;
    }

    /**
     * Keeps indices inside the frame, so samples near an edge repeat the border pixel instead of
     * failing.
     */
    private static int clamp(int value, int min, int max) {
        return Math.min(Math.max(value, min), max);
    }
}
