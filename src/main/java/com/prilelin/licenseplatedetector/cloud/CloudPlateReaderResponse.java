/*
 * Models a cloud plate-reader reply as a list of plates, and renders it as one line per plate
 * giving id, text, state and confidence.
 */
package com.prilelin.licenseplatedetector.cloud;

import com.prilelin.licenseplatedetector.models.LicensePlate;

import java.util.List;

public class CloudPlateReaderResponse {

    public List<LicensePlate> plates;

    @Override
    public String toString() {
        // For two plates this builds two lines and drops the final newline; an empty list returns
        // "".
        String s = "";
        for(LicensePlate plate : plates) {
            s += "ID: " + plate.id + ", Plate: " + plate.plate + ", State: " + plate.state + ", Confidence: " + plate.confidence + "\n";
        }
        if (s.isEmpty()) {
            return s;
        }
        // Drop the trailing newline
        return s.substring(0, s.length()-1);
    }
}
