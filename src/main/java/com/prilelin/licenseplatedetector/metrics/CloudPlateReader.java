/*
 * Holds the flat list of cloud plate reads reported in the session metrics.
 */
package com.prilelin.licenseplatedetector.metrics;

import com.prilelin.licenseplatedetector.models.LicensePlate;

import java.util.List;

public class CloudPlateReader {
    public List<LicensePlate> reads;
}
