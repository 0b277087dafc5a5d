/*
 * Response shape with an id and the Vehicle it describes.
 */
package com.prilelin.licenseplatedetector.models;

public class PlateDetectionResponse {
    public String id;
    public Vehicle vehicle;
}
