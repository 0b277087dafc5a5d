/*
 * Parcels a Ranges as six ints, in the order min and max mileage, min and max year, min and max
 * price. It reads them back in the same order to rebuild the object.
 */
package com.prilelin.api.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

final class PaperParcelRanges {

  @NonNull
  static final Parcelable.Creator<Ranges> CREATOR = new Parcelable.Creator<Ranges>() {

    @Override
    public Ranges createFromParcel(Parcel source) {
      // All six fields are plain ints with no markers, so swapping any two on one side goes
      // unnoticed. Nothing here checks that a minimum is below its maximum.
      int minMileage = source.readInt();
      int maxMileage = source.readInt();
      int minYear = source.readInt();
      int maxYear = source.readInt();
      int minPrice = source.readInt();
      int maxPrice = source.readInt();

      return new Ranges(
          minMileage,
          maxMileage,
          minYear,
          maxYear,
          minPrice,
          maxPrice
      );
    }

    @Override
    public Ranges[] newArray(int length) {
      return new Ranges[length];
    }
  };

  private PaperParcelRanges() {
  }

  /**
   * The write order pairs each minimum with its maximum, matching the reads in createFromParcel.
   */
  static void writeToParcel(@NonNull Ranges target, @NonNull Parcel dest, int flags) {
    dest.writeInt(target.getMinMileage());
    dest.writeInt(target.getMaxMileage());
    dest.writeInt(target.getMinYear());
    dest.writeInt(target.getMaxYear());
    dest.writeInt(target.getMinPrice());
    dest.writeInt(target.getMaxPrice());
  }
}
