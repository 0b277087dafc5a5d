/*
 * Parcels a ColorItem as a selected flag followed by a vehicle color enum, which CREATOR reads
 * back in that order.
 */
package com.prilelin.api.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.TypeAdapter;
import paperparcel.internal.EnumAdapter;

final class PaperParcelColorItem {
  private PaperParcelColorItem() {
  }

  /**
   * Takes the VehicleColor class, and the same instance encodes and decodes the color.
   */
  static final TypeAdapter<ColorItem.VehicleColor> COLOR_ITEM__VEHICLE_COLOR_ENUM_ADAPTER = new EnumAdapter<ColorItem.VehicleColor>(ColorItem.VehicleColor.class);

  @NonNull
  static final Parcelable.Creator<ColorItem> CREATOR = new Parcelable.Creator<ColorItem>() {
    @Override
    public ColorItem createFromParcel(Parcel parcel) {
      return new ColorItem(
          (parcel.readInt() == 1),
          COLOR_ITEM__VEHICLE_COLOR_ENUM_ADAPTER.readFromParcel(parcel)
      );
    }

    @Override
    public ColorItem[] newArray(int size) {
      return new ColorItem[size];
    }
  };

  static void writeToParcel(@NonNull ColorItem value, @NonNull Parcel dest, int flags) {
    // Selected is encoded as 1 for true and 0 for false, and decoded as readInt() == 1.
    dest.writeInt(value.getSelected() ? 1: 0);
    COLOR_ITEM__VEHICLE_COLOR_ENUM_ADAPTER.writeToParcel(value.getColor(), dest, flags);
  }
}
