/*
 * Groups an OpenCV image with its uuid and confidence; the constructor stores the given Mat
 * reference as it is.
 */
package com.prilelin.licenseplatedetector.models;

import org.opencv.core.Mat;

public class PlateSnippetData {
    public Mat im;
    public String uuid;
    public float confidence;

    public PlateSnippetData(Mat im, String uuid, float confidence) {
        this.im = im;
        this.uuid = uuid;
        this.confidence = confidence;
    }
}
