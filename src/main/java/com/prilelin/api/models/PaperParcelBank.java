/*
 * Converts a Bank to and from a Parcel as six strings followed by one int, read back by CREATOR in
 * the order they were written.
 */
package com.prilelin.api.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.internal.StaticAdapters;

final class PaperParcelBank {
  private PaperParcelBank() {
  }

  @NonNull
  static final Parcelable.Creator<Bank> CREATOR = new Parcelable.Creator<Bank>() {
    @Override
    public Bank createFromParcel(Parcel parcel) {
      // The six string reads map to name, address, city, state, zip and phone by position, and the
      // trailing readInt supplies the routing number.
      return new Bank(
          StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
          StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
          StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
          StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
          StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
          StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
          parcel.readInt()
      );
    }

    @Override
    public Bank[] newArray(int size) {
      // Returns an array of the requested length whose slots are all null; a size of 0 yields an
      // empty array.
      return new Bank[size];
    }
  };

  static void writeToParcel(@NonNull Bank value, @NonNull Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getAddress(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCity(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getState(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getZip(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getPhone(), dest, flags);
    // Here the routing number is an int, unlike BankAccount, where it goes through StaticAdapters.STRING_ADAPTER. It must
    // stay last so the creator's final readInt lines up.
    dest.writeInt(value.getRoutingNumber());
  }
}
