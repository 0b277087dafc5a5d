/*
 * Parcels the three boolean flags of Features as ints and rebuilds them in the same order.
 */
package com.prilelin.api.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

final class PaperParcelFeatures {
  private PaperParcelFeatures() {
  }

  @NonNull
  static final Parcelable.Creator<Features> CREATOR
    = new Parcelable.Creator<Features>() {
    @NonNull
    @Override
    public Features createFromParcel(
      @NonNull final Parcel parcel) {
      // Each flag is written as 1 or 0 and read back by comparing with 1. For example, buy true,
      // sell false, refi true is written as 1, 0, 1 and comes back as true, false, true.
      return new Features(
        parcel.readInt() == 1,
        parcel.readInt() == 1,
        parcel.readInt() == 1);
    }

    @NonNull
    @Override
    public Features[] newArray(final int size) {
      return new Features[size];
    }
  };

  static void writeToParcel(
    @NonNull final Features value,
    @NonNull final Parcel dest,
    int flags) {
    dest.writeInt(value.getBuyEnabled() ? 1 : 0);
    dest.writeInt(value.getSellEnabled() ? 1 : 0);
    dest.writeInt(value.getRefiEnabled() ? 1 : 0);
  }
}
