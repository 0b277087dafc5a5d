/*
 * Lienholder record; id and listingId may be null, while payoffAmount reads 0.0 when unset.
 */
package com.prilelin.api.models;

public class LienholderInformation {
    public String accountNumber;
    public String createdAt;
    public Integer id;
    public Integer listingId;
    public String name;
    public double payoffAmount;
    public String phoneNumber;
}
