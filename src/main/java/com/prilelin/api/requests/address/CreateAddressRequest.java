/*
 * Immutable address-creation request body whose two address lines are mapped to snake_case JSON
 * keys through Gson's SerializedName. The primary constructor rejects null addressLine1, city,
 * state and zip, accepts null addressLine2 and startDate, and stores a blank second line as null.
 * The second constructor only resolves defaulted arguments to null and then delegates to the
 * primary one.
 */
package com.prilelin.api.requests.address;

import com.prilelin.api.models.State;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CreateAddressRequest {
    @SerializedName("address_line_1")
    private final String addressLine1;
    @SerializedName("address_line_2")
    private final String addressLine2;
    private final String city;
    /**
     * Stored exactly as given and may be null; no date format check is made in this class.
     */
    private final String startDate;
    private final State state;
    private final String zip;

    public final String getAddressLine1() {
        return this.addressLine1;
    }

    public final String getCity() {
        return this.city;
    }

    public final State getState() {
        return this.state;
    }

    public final String getZip() {
        return this.zip;
    }

    public final String getStartDate() {
        return this.startDate;
    }

    public final String getAddressLine2() {
        return this.addressLine2;
    }

    public CreateAddressRequest(String addressLine1, String addressLine2, String city, State state, String zip, String startDate) {
        Intrinsics.checkParameterIsNotNull(addressLine1, "addressLine1");
        Intrinsics.checkParameterIsNotNull(city, "city");
        Intrinsics.checkParameterIsNotNull(state, "state");
        Intrinsics.checkParameterIsNotNull(zip, "zip");
        boolean blank;
        this.addressLine1 = addressLine1;
        this.city = city;
        this.state = state;
        this.zip = zip;
        this.startDate = startDate;
        String line2 = addressLine2;
        // Example: "" or "   " gives blank = true and ends up stored as null, while " Apt 4 " is
        // kept unchanged, surrounding spaces included.
        if (line2 == null || StringsKt.isBlank(line2)) {
            blank = true;
        } else {
            blank = false;
        }
        // a blank second address line is sent as null
        if (blank) {
            addressLine2 = null;
        }
        this.addressLine2 = addressLine2;
    }

    // Kotlin default-arguments constructor: bit 2 defaults addressLine2, bit 0x20 defaults startDate
    public CreateAddressRequest(String addressLine1, String addressLine2, String city, State state, String zip, String startDate, int defaults, DefaultConstructorMarker marker) {
        // A set bit makes the passed argument ignored and null used instead; for example defaults
        // = 0x22 nulls both addressLine2 and startDate, and the marker itself is never read.
        this(addressLine1, (defaults & 2) != 0 ? null : addressLine2, city, state, zip, (defaults & 0x20) != 0 ? null : startDate);
    }
}
