package com.prilelin.api.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.a.d;

/**
 * Parcel helper for Bank: six strings followed by the routing number.
 */
final class PaperParcelBank {
  private PaperParcelBank() {
  }

  @NonNull
  static final Parcelable.Creator<Bank> CREATOR = new Parcelable.Creator<Bank>() {
    @Override
    public Bank createFromParcel(Parcel parcel) {
      return new Bank(
          d.x.readFromParcel(parcel),
          d.x.readFromParcel(parcel),
          d.x.readFromParcel(parcel),
          d.x.readFromParcel(parcel),
          d.x.readFromParcel(parcel),
          d.x.readFromParcel(parcel),
          parcel.readInt()
      );
    }

    @Override
    public Bank[] newArray(int size) {
      return new Bank[size];
    }
  };

  static void writeToParcel(@NonNull Bank value, @NonNull Parcel dest, int flags) {
    d.x.writeToParcel(value.getName(), dest, flags);
    d.x.writeToParcel(value.getAddress(), dest, flags);
    d.x.writeToParcel(value.getCity(), dest, flags);
    d.x.writeToParcel(value.getState(), dest, flags);
    d.x.writeToParcel(value.getZip(), dest, flags);
    d.x.writeToParcel(value.getPhone(), dest, flags);
    // Here the routing number is an int, unlike BankAccount, where it goes through d.x. It must
    // stay last so the creator's final readInt lines up.
    dest.writeInt(value.getRoutingNumber());
  }
}
