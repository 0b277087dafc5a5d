package com.prilelin.api.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import java.util.List;

import paperparcel.a.b_2;
import paperparcel.a.c_2;
import paperparcel.a.e;
import paperparcel.a_2;

/**
 * Parcel helper for CashBackOptions. Breakpoint list elements use the BreakPoint adapter wrapped
 * by b_2.
 */
final class PaperParcelCashBackOptions {
  private PaperParcelCashBackOptions() {
  }

  static final a_2<BreakPoint> BREAK_POINT_PARCELABLE_ADAPTER = new c_2<BreakPoint>(null);

  static final a_2<List<BreakPoint>> BREAK_POINT_LIST_ADAPTER = new b_2<BreakPoint>(BREAK_POINT_PARCELABLE_ADAPTER);

  @NonNull
  static final Parcelable.Creator<CashBackOptions> CREATOR = new Parcelable.Creator<CashBackOptions>() {
    @Override
    public CashBackOptions createFromParcel(Parcel parcel) {
      return new CashBackOptions(
          parcel.readFloat(),
          parcel.readFloat(),
          parcel.readInt(),
          e.a(parcel, BREAK_POINT_LIST_ADAPTER)
      );
    }

    @Override
    public CashBackOptions[] newArray(int size) {
      return new CashBackOptions[size];
    }
  };

  /**
   * min and max are floats and step is an int. The breakpoint list is written through e.a with the
   * list adapter and read back the same way as the fourth constructor argument.
   */
  static void writeToParcel(@NonNull CashBackOptions value, @NonNull Parcel dest, int flags) {
    dest.writeFloat(value.getMin());
    dest.writeFloat(value.getMax());
    dest.writeInt(value.getStep());
    e.a(value.getBreakpoints(), dest, flags, BREAK_POINT_LIST_ADAPTER);
  }
}
