/*
 * Copies one detector result into plain fields: uuid, confidence, focus score and bounding Rect.
 * It also takes the plate region and the full image as new OpenCV Mats, which the DetectorData
 * getters fill.
 */
package com.prilelin.licenseplatedetector.models;

import com.prilelin.blinkervision.DetectorData;
import com.prilelin.blinkervision.Rect;

import org.opencv.core.Mat;

public class PlateDetection {
    public Mat region;
    public Mat image;
    public String uuid;
    public float confidence;
    public Rect rect;
    public float focusScore;

    public PlateDetection(DetectorData data) {
        uuid = data.getUuid();
        confidence = data.getConfidence();
        focusScore = data.getFocus_score();
        rect = data.getRect();
        // New Mats are allocated and passed in for DetectorData to fill, one for the region and
        // one for the image.
        region = new Mat();
        data.getRegion(region);
        image = new Mat();
        data.getImage(image);
    }
}
