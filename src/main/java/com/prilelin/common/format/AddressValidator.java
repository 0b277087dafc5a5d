/*
 * Stateless checks for address form fields, reached through the single INSTANCE. The first line,
 * city and zip pass only when they hold at least one non-whitespace character, while the second
 * line and state always pass.
 */
package com.prilelin.common.format;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AddressValidator {
    public static final AddressValidator INSTANCE = new AddressValidator();

    public final boolean isAddressLine1Valid(String addressLine1) {
        Intrinsics.checkParameterIsNotNull(addressLine1, "addressLine1");
        // XOR with true negates isBlank, so "" and "  " fail and " a" passes; isCityValid and
        // isZipValid use the same test.
        return StringsKt.isBlank(addressLine1) ^ true;
    }

    /**
     * The second line is optional, so every value, null included, is valid.
     */
    public final boolean isAddressLine2Valid(String addressLine2) {
        return true;
    }

    public final boolean isCityValid(String city) {
        Intrinsics.checkParameterIsNotNull(city, "city");
        return StringsKt.isBlank(city) ^ true;
    }

    public final boolean isStateValid(String state) {
        return true;
    }

    public final boolean isZipValid(String zip) {
        Intrinsics.checkParameterIsNotNull(zip, "zip");
        return StringsKt.isBlank(zip) ^ true;
    }

    private AddressValidator() {
    }
}
