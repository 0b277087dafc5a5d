/*
 * Place record with address parts and coordinates; lng and lat are primitives, so unset means 0.0.
 */
package com.prilelin.api.models;

public class Location {
    public String city;
    public String region;
    public String regionName;
    public String country;
    public String countryCode;
    public String zip;
    public double lng;
    public double lat;
}
