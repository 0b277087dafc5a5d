/*
 * Immutable value holder for fields read from a driver's license, with value-based equals,
 * hashCode and toString over all twelve fields. The main constructor rejects null for barcode,
 * firstName, lastName, addressLine1, dob, zip and city, while middleName, addressLine2, state,
 * dlNumber and expirationDate may be null. The mask constructor lets callers omit arguments,
 * substituting an empty string or null for each set bit. The no-argument constructor uses it to
 * build an instance with every field at its default.
 */
package com.prilelin.camera.license;

import kotlin.jvm.internal.Intrinsics;

public final class DriverLicenseData {
    /**
     * No field changes after construction. The seven checked fields are never null, and the other
     * five may be.
     */
    private final String barcode;
    private final String firstName;
    private final String middleName;
    private final String lastName;
    private final String addressLine1;
    private final String addressLine2;
    private final String dob;
    private final String state;
    private final String zip;
    private final String city;
    private final String dlNumber;
    private final String expirationDate;

    /**
     * @param dlNumber Driver's license number
     */
    public DriverLicenseData(String barcode, String firstName, String middleName,
                        String lastName, String addressLine1, String addressLine2,
                        String dob, String state, String zip, String city,
                        String dlNumber, String expirationDate) {

        // Every check runs before any field is assigned, so a null in a required argument throws
        // before the instance holds any data.
        Intrinsics.checkParameterIsNotNull(barcode, "barcode");
        Intrinsics.checkParameterIsNotNull(firstName, "firstName");
        Intrinsics.checkParameterIsNotNull(lastName, "lastName");
        Intrinsics.checkParameterIsNotNull(addressLine1, "addressLine1");
        Intrinsics.checkParameterIsNotNull(dob, "dob");
        Intrinsics.checkParameterIsNotNull(zip, "zip");
        Intrinsics.checkParameterIsNotNull(city, "city");
        this.barcode = barcode;
        this.firstName = firstName;
        this.middleName = middleName;
        this.lastName = lastName;
        this.addressLine1 = addressLine1;
        this.addressLine2 = addressLine2;
        this.dob = dob;
        this.state = state;
        this.zip = zip;
        this.city = city;
        this.dlNumber = dlNumber;
        this.expirationDate = expirationDate;
    }

    public final String getBarcode() {
        return this.barcode;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    /**
     * Each set bit in mask replaces the matching argument with its default, in parameter order
     * from bit 1 (barcode) to bit 2048 (expirationDate). The default is an empty string for a
     * checked field and null for the others. The marker argument is ignored.
     */
    public DriverLicenseData(String barcode, String firstName, String middleName,
            String lastName,
            String addressLine1, String addressLine2, String dob,
            String state, String zip, String city,
            String dlNumber, String expirationDate, int mask,
            Object marker) {
        // For example, mask 36 (4 + 32) makes middleName and addressLine2 null and keeps the other
        // ten arguments as passed.
        this((mask & 1) != 0 ? "" : barcode,
                (mask & 2) != 0 ? "" : firstName,
                (mask & 4) != 0 ? (String)null : middleName,
                (mask & 8) != 0 ? "" : lastName,
                (mask & 16) != 0 ? "" : addressLine1,
                (mask & 32) != 0 ? (String)null : addressLine2,
                (mask & 64) != 0 ? "" : dob,
                (mask & 128) != 0 ? (String)null : state,
                (mask & 256) != 0 ? "" : zip,
                (mask & 512) != 0 ? "" : city,
                (mask & 1024) != 0 ? (String)null : dlNumber,
                (mask & 2048) != 0 ? (String)null : expirationDate);
    }

    public final String getLastName() {
        return this.lastName;
    }

    public DriverLicenseData() {
        // 4095 sets all twelve bits, so the null arguments are discarded. The result has empty
        // strings for the seven checked fields and null for the other five, which makes it equal
        // to any other instance built this way.
        this((String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, 4095, (Object) null);
    }

    @Override
    public boolean equals(Object other) {
        // Equal only to another DriverLicenseData whose twelve fields all match. Nulls compare equal to
        // nulls.
        if (this != other) {
            if (other instanceof DriverLicenseData) {
                DriverLicenseData that = (DriverLicenseData)other;
                // Fields are compared in declaration order, and the comparison stops at the first
                // mismatch.
                if (Intrinsics.areEqual(this.barcode, that.barcode) && Intrinsics.areEqual(this.firstName, that.firstName) && Intrinsics.areEqual(this.middleName, that.middleName) && Intrinsics.areEqual(this.lastName, that.lastName) && Intrinsics.areEqual(this.addressLine1, that.addressLine1) && Intrinsics.areEqual(this.addressLine2, that.addressLine2) && Intrinsics.areEqual(this.dob, that.dob) && Intrinsics.areEqual(this.state, that.state) && Intrinsics.areEqual(this.zip, that.zip) && Intrinsics.areEqual(this.city, that.city) && Intrinsics.areEqual(this.dlNumber, that.dlNumber) && Intrinsics.areEqual(this.expirationDate, that.expirationDate)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        byte zero = 0;
        String barcode = this.barcode;
        // Each field's hash, or 0 for null, is added and the running total is multiplied by 31.
        // Overflow wraps silently, and instances that are equal under equals always get the same
        // hash.
        int result = (barcode != null ? barcode.hashCode() : 0) * 31;
        String value = this.firstName;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.middleName;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.lastName;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.addressLine1;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.addressLine2;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.dob;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.state;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.zip;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.city;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.dlNumber;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.expirationDate;
        // The last field is added without a further multiply, which closes the chain.
        return result + (value != null ? value.hashCode() : zero);
    }

    @Override
    public String toString() {
        // Lists all twelve fields in declaration order, printing null fields as the text null.
        return "LicenseData(barcode=" + this.barcode + ", firstName=" + this.firstName + ", middleName=" + this.middleName + ", lastName=" + this.lastName + ", addressLine1=" + this.addressLine1 + ", addressLine2=" + this.addressLine2 + ", dob=" + this.dob + ", state=" + this.state + ", zip=" + this.zip + ", city=" + this.city + ", dlNumber=" + this.dlNumber + ", expirationDate=" + this.expirationDate + ")";
    }
}
