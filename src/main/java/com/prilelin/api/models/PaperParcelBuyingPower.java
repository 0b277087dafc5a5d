package com.prilelin.api.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.a.a_2;
import paperparcel.a.c_2;
import paperparcel.a.d;

/**
 * Parcel helper for BuyingPower. The nested Address goes last, through a c_2 adapter built with
 * null.
 */
final class PaperParcelBuyingPower {
  private PaperParcelBuyingPower() {
  }

  static final paperparcel.a_2<BuyingPower.Status> BUYING_POWER__STATUS_ENUM_ADAPTER = new a_2<BuyingPower.Status>(BuyingPower.Status.class);

  static final paperparcel.a_2<Address> ADDRESS_PARCELABLE_ADAPTER = new c_2<Address>(null);

  @NonNull
  static final Parcelable.Creator<BuyingPower> CREATOR = new Parcelable.Creator<BuyingPower>() {
    @Override
    public BuyingPower createFromParcel(Parcel parcel) {
      return new BuyingPower(
          parcel.readInt(),
          parcel.readDouble(),
          parcel.readDouble(),
          parcel.readDouble(),
          parcel.readInt(),
          BUYING_POWER__STATUS_ENUM_ADAPTER.readFromParcel(parcel),
          d.x.readFromParcel(parcel),
          ADDRESS_PARCELABLE_ADAPTER.readFromParcel(parcel)
      );
    }

    @Override
    public BuyingPower[] newArray(int size) {
      return new BuyingPower[size];
    }
  };

  /**
   * Three doubles sit between two ints. apr, maxPayment and maxFinanceAmount share a type, so
   * their order must match the creator exactly or the values swap silently. The nested address
   * must stay last.
   */
  static void writeToParcel(@NonNull BuyingPower value, @NonNull Parcel dest, int flags) {
    dest.writeInt(value.getId());
    dest.writeDouble(value.getApr());
    dest.writeDouble(value.getMaxPayment());
    dest.writeDouble(value.getMaxFinanceAmount());
    dest.writeInt(value.getMaxLoanTerm());
    BUYING_POWER__STATUS_ENUM_ADAPTER.writeToParcel(value.getStatus(), dest, flags);
    d.x.writeToParcel(value.getDecision(), dest, flags);
    ADDRESS_PARCELABLE_ADAPTER.writeToParcel(value.getCurrentAddress(), dest, flags);
  }
}
