package com.prilelin.models.address;

import com.prilelin.api.models.Address;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AddressFormatKt {
  /**
   * Produces addressLine1, then addressLine2 if it is not blank, then "city, state zip", each on
   * its own line. A null or blank addressLine2 adds no empty line.
   */
  public static final String format(Address receiver$0) {
    Intrinsics.checkParameterIsNotNull(receiver$0, "receiver$0");
    StringBuilder builder = (new StringBuilder()).append(receiver$0.getAddressLine1()).append("\n");
    CharSequence addressLine2 = (CharSequence)receiver$0.getAddressLine2();
    String secondLine;
    if(addressLine2 == null || StringsKt.isBlank(addressLine2)) {
      secondLine = "";
    } else {
      secondLine = Intrinsics.stringPlus(receiver$0.getAddressLine2(), "\n");
    }

    return builder.append(secondLine).append(receiver$0.getCity()).append(", ").append(receiver$0.getState()).append(' ').append(receiver$0.getZip()).toString();
  }
}
