/*
 * Pairs a detection uuid with the PredictionVector produced for it and holds both as given.
 */
package com.prilelin.licenseplatedetector.models;

import com.prilelin.blinkervision.PredictionVector;

public class StateDetection {
    public String uuid;
    public PredictionVector predictions;

    public StateDetection(String uuid, PredictionVector predictions) {
        this.uuid = uuid;
        this.predictions = predictions;
    }
}
