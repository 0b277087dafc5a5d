package com.prilelin.api.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import java.util.List;

import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.Utils;
import paperparcel.TypeAdapter;

/**
 * Parcel helper for CashBackOptions. Breakpoint list elements use the BreakPoint adapter wrapped
 * by ListAdapter.
 */
final class PaperParcelCashBackOptions {
  private PaperParcelCashBackOptions() {
  }

  static final TypeAdapter<BreakPoint> BREAK_POINT_PARCELABLE_ADAPTER = new ParcelableAdapter<BreakPoint>(null);

  static final TypeAdapter<List<BreakPoint>> BREAK_POINT_LIST_ADAPTER = new ListAdapter<BreakPoint>(BREAK_POINT_PARCELABLE_ADAPTER);

  @NonNull
  static final Parcelable.Creator<CashBackOptions> CREATOR = new Parcelable.Creator<CashBackOptions>() {
    @Override
    public CashBackOptions createFromParcel(Parcel parcel) {
      return new CashBackOptions(
          parcel.readFloat(),
          parcel.readFloat(),
          parcel.readInt(),
          Utils.readNullable(parcel, BREAK_POINT_LIST_ADAPTER)
      );
    }

    @Override
    public CashBackOptions[] newArray(int size) {
      return new CashBackOptions[size];
    }
  };

  /**
   * min and max are floats and step is an int. The breakpoint list is written through Utils.readNullable/writeNullable with the
   * list adapter and read back the same way as the fourth constructor argument.
   */
  static void writeToParcel(@NonNull CashBackOptions value, @NonNull Parcel dest, int flags) {
    dest.writeFloat(value.getMin());
    dest.writeFloat(value.getMax());
    dest.writeInt(value.getStep());
    Utils.writeNullable(value.getBreakpoints(), dest, flags, BREAK_POINT_LIST_ADAPTER);
  }
}
