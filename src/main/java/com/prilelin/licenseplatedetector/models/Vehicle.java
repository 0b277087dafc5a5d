/*
 * Vehicle record; Gson maps JSON VIN to message and text to plate, while the vin field takes the
 * lowercase vin key.
 */
package com.prilelin.licenseplatedetector.models;

import com.google.gson.annotations.SerializedName;

public class Vehicle {
    @SerializedName("VIN")
    public String message;
    public Integer year;
    public String make;
    public String model;
    public String vin;
    public String state;
    @SerializedName("text")
    public String plate;
}
