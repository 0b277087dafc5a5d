/*
 * Plate reading that carries state, ids, confidence, timing and a SnippetType; Gson maps the JSON
 * key text to plate, and the methods compare, join and test plates by state and plate text.
 */
package com.prilelin.licenseplatedetector.models;

import com.google.gson.annotations.SerializedName;

public class LicensePlate {
    public String id;
    public String state;
    @SerializedName("text")
    public String plate;
    public String uuid;
    public String SessionUuid;
    public double confidence;
    public double timeStamp;
    public double timeInterval;
    public double compression;
    public SnippetType plateType;

    /**
     * Marks an unset reading: empty strings, and -1.0 for confidence and compression; timeStamp
     * and timeInterval stay 0 and plateType stays null.
     */
    public LicensePlate() {
        this.id = "";
        this.state = "";
        this.plate = "";
        this.uuid = "";
        this.SessionUuid = "";
        this.confidence = -1.0;
        this.compression = -1.0;
    }

    /**
     * Sets only state and plate; the other strings and plateType stay null and the doubles stay 0.
     */
    public LicensePlate(String state, String plate) {
        this.state = state;
        this.plate = plate;
    }

    /**
     * Matches on plate text and state only. A null field on either side, or a null other, raises
     * NullPointerException, which is caught and reported as no match.
     */
    public boolean equalsPlate(LicensePlate other) {
        try {
            return other.plate.equals(this.plate) && other.state.equals(this.state);
        } catch (NullPointerException e) {
            return false;
        }
    }

    public String statePlateText() {
        try {
            // Joins state then plate text, e.g. state CA and plate 7ABC123 give CA7ABC123.
            return state + plate;
        } catch (NullPointerException e) {
            return "";
        }
    }

    public boolean isEmpty() {
        // Empty when either field is null, or when both are empty strings; one empty field with
        // the other filled counts as not empty.
        return (this.state == null ||
                this.plate == null ||
                (this.state.isEmpty() && this.plate.isEmpty()));
    }
}
