/*
 * Parcels a Mileage as two ints, rangeBegin and rangeEnd, followed by three doubles, and reads
 * them back in that order.
 */
package com.prilelin.api.models;

import android.os.Parcel;
import android.os.Parcelable;

final class PaperParcelMileage {
  private PaperParcelMileage() {
  }

  @SuppressWarnings({"unchecked", "UnusedAssignment"})
  static void writeToParcel(@android.support.annotation.NonNull Mileage modelObject, @android.support.annotation.NonNull Parcel out, int flags) {
    // rangeBegin comes before rangeEnd. Both are ints, so reversing the order on one side would
    // swap the bounds without any error.
    out.writeInt(modelObject.getRangeBegin());
    out.writeInt(modelObject.getRangeEnd());
    out.writeDouble(modelObject.getAverage());
    out.writeDouble(modelObject.getClean());
    out.writeDouble(modelObject.getRough());
  }

  @android.support.annotation.NonNull
  static final Parcelable.Creator<Mileage> CREATOR =
      new Parcelable.Creator<Mileage>() {
        @Override
        public Mileage createFromParcel(Parcel in) {
          // Reads the two ints, then average, clean and rough as doubles, one slot each, matching
          // writeToParcel.
          return new Mileage(
            in.readInt(),
in.readInt(),
in.readDouble(),
in.readDouble(),
in.readDouble()
          );
        }

        @Override
        public Mileage[] newArray(int size) {
          // Returns an array of nulls of the requested size.
          return new Mileage[size];
        }
      };
}
