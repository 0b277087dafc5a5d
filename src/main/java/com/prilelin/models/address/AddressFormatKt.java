/*
 * Formats an Address as lines: line one, then line two only when it is not blank, then city, state
 * and zip.
 */
package com.prilelin.models.address;

import com.prilelin.api.models.Address;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AddressFormatKt {
  public static final String format(Address address) {
    Intrinsics.checkParameterIsNotNull(address, "receiver$0");
    StringBuilder builder = (new StringBuilder()).append(address.getAddressLine1()).append("\n");
    CharSequence addressLine2 = address.getAddressLine2();
    String secondLine;
    // Drops a null or blank second line together with its newline, e.g. 1 Main St, blank,
    // Springfield, IL, 62701 gives 1 Main St, a newline, then Springfield, IL 62701.
    if(addressLine2 == null || StringsKt.isBlank(addressLine2)) {
      secondLine = "";
    } else {
      secondLine = Intrinsics.stringPlus(address.getAddressLine2(), "\n");
    }

    return builder.append(secondLine).append(address.getCity()).append(", ").append(address.getState()).append(' ').append(address.getZip()).toString();
  }
}
