/*
 * Stores a BreakPoint in a Parcel as two floats, interest rate then breakpoint, and CREATOR reads
 * them back in that order. Both are the same type, so a mismatched order would swap the values
 * without failing.
 */
package com.prilelin.api.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

final class PaperParcelBreakPoint {
  private PaperParcelBreakPoint() {
  }

  @NonNull
  static final Parcelable.Creator<BreakPoint> CREATOR = new Parcelable.Creator<BreakPoint>() {
    @Override
    public BreakPoint createFromParcel(Parcel parcel) {
      return new BreakPoint(
          parcel.readFloat(),
          parcel.readFloat()
      );
    }

    @Override
    public BreakPoint[] newArray(int size) {
      return new BreakPoint[size];
    }
  };

  static void writeToParcel(@NonNull BreakPoint value, @NonNull Parcel dest, int flags) {
    dest.writeFloat(value.getInterestRate());
    dest.writeFloat(value.getBreakpoint());
  }
}
