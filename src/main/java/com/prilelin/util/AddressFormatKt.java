/*
 * Turns a UserAddress into a postal string. The string has the street line, then an optional
 * second line, then "City, ST Zip", where ST is the state's abbreviated name.
 */
package com.prilelin.util;

import com.prilelin.common.format.StringsKt;
import com.prilelin.features.prequal.user.info.models.UserAddress;

import kotlin.jvm.internal.Intrinsics;

public final class AddressFormatKt {
    public static final String formatAddress(UserAddress address) {
        Intrinsics.checkParameterIsNotNull(address, "receiver$0");
        CharSequence addressLine1 = address.getAddressLine1();
        String addressLine2 = address.getAddressLine2();
        String cleanedLine2;
        String secondLine;
        // the second address line only gets its own line when it has content
        if (addressLine2 == null || (cleanedLine2 = StringsKt.nullIfEmpty(addressLine2)) == null) {
            secondLine = "";
        } else {
            secondLine = "\n" + cleanedLine2;
        }
        // Example: city Springfield, state abbreviation IL and zip 62701 give "\nSpringfield, IL
        // 62701". Each line after the first carries its own leading newline, so no line separator
        // goes before the first line.
        CharSequence cityLine = "\n" + address.getCity() + ", "
                + address.getState().getAbbreviatedName() + " " + address.getZip();
        return new StringBuilder().append(addressLine1).append((CharSequence) secondLine).append(cityLine).toString();
    }
}
