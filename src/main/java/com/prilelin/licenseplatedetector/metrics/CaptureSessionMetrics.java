/*
 * Assembles the metrics for one capture session into final fields ready to post: session timing,
 * device, car details, client reader and detector statistics, and a flat list of cloud plate
 * reads. The constructor derives timing and picks each histogram by the session uuid. Both
 * thresholds and the version label are fixed values.
 */
package com.prilelin.licenseplatedetector.metrics;

import com.prilelin.licenseplatedetector.detector.MftDetector;
import com.prilelin.licenseplatedetector.detector.SnippetPlateReader;
import com.prilelin.licenseplatedetector.cloud.CarDetails;
import com.prilelin.licenseplatedetector.models.LicensePlate;
import com.prilelin.licenseplatedetector.models.UuidTextHistogram;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CaptureSessionMetrics {

    public final Consumer consumer;
    public final Session session;
    public final Device device;
    public final CarDetails carDetails;
    public final ClientPlateReader clientPlateReader;
    public final CloudPlateReader cloudPlateReader;

    public CaptureSessionMetrics(String sessionUuid, String snapUuid, double snapStartTime, double snapSavedTime, Device device, CarDetails details, double snapsPerSecondAdjustmentFactor, SnippetPlateReader clientReader, MftDetector clientDetector, UuidTextHistogram clientReaderSessionPlateHistogram, UuidTextHistogram clientDetectorStateHistogram, Map<String, List<LicensePlate>> cloudPlateReads, Consumer consumer) {

        // The duration is saved time minus start time, so a start of 10.0 and a save of 12.5 give
        // 2.5; the save time is also stored as the snap-pressed stamp.
        this.session = new Session(snapUuid, snapStartTime, snapSavedTime - snapStartTime, snapSavedTime);

        this.carDetails = details;

        this.device = device;

        // Flattens every cloud read list into one list in the map's iteration order, skipping null
        // lists.
        this.cloudPlateReader = new CloudPlateReader();
        this.cloudPlateReader.reads = new ArrayList<>();
        for (List<LicensePlate> lps : cloudPlateReads.values()) {
            if (lps != null) {
                this.cloudPlateReader.reads.addAll(lps);
            }
        }

        // Histograms are chosen by sessionUuid, while the Session above is keyed by snapUuid.
        final ClientPlateReader.Reader clientReaderMetrics = new ClientPlateReader.Reader(clientReaderSessionPlateHistogram.histogramFor(sessionUuid), clientReader);
        // The adjustment factor becomes the client reader's finalSnapScaleFactor.
        this.clientPlateReader = new ClientPlateReader(
                sessionUuid,
                clientReaderMetrics,
                snapsPerSecondAdjustmentFactor,
                // focus score threshold, confidence threshold
                new ClientPlateReader.Detector(
                        clientDetectorStateHistogram.histogramFor(sessionUuid),
                        6.1,
                        2.0,
                        clientDetector),
                "2.0.20161109");

        this.consumer = consumer;
    }
}
