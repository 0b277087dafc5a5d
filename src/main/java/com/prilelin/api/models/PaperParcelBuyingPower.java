/*
 * Moves a BuyingPower through a Parcel. writeToParcel writes the id, APR, maximum payment, maximum
 * finance amount, maximum loan term, status, decision and current address. CREATOR reads the same
 * eight values in the same order into the constructor.
 */
package com.prilelin.api.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.TypeAdapter;
import paperparcel.internal.EnumAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;

/**
 * Parcel helper for BuyingPower. The nested Address goes last, through a ParcelableAdapter adapter built with
 * null.
 */
final class PaperParcelBuyingPower {
  private PaperParcelBuyingPower() {
  }

  static final TypeAdapter<BuyingPower.Status> BUYING_POWER__STATUS_ENUM_ADAPTER = new EnumAdapter<BuyingPower.Status>(BuyingPower.Status.class);

  /**
   * Handles the single nested Address, whose data follows the decision string in the parcel.
   */
  static final TypeAdapter<Address> ADDRESS_PARCELABLE_ADAPTER = new ParcelableAdapter<Address>(null);

  @NonNull
  static final Parcelable.Creator<BuyingPower> CREATOR = new Parcelable.Creator<BuyingPower>() {
    @Override
    public BuyingPower createFromParcel(Parcel parcel) {
      // The three doubles are read back to back, so APR, maximum payment and maximum finance
      // amount are told apart only by position. The int before them is the id and the int after
      // them is the loan term.
      return new BuyingPower(
          parcel.readInt(),
          parcel.readDouble(),
          parcel.readDouble(),
          parcel.readDouble(),
          parcel.readInt(),
          BUYING_POWER__STATUS_ENUM_ADAPTER.readFromParcel(parcel),
          StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
          ADDRESS_PARCELABLE_ADAPTER.readFromParcel(parcel)
      );
    }

    @Override
    public BuyingPower[] newArray(int size) {
      return new BuyingPower[size];
    }
  };

  static void writeToParcel(@NonNull BuyingPower value, @NonNull Parcel dest, int flags) {
    dest.writeInt(value.getId());
    dest.writeDouble(value.getApr());
    dest.writeDouble(value.getMaxPayment());
    dest.writeDouble(value.getMaxFinanceAmount());
    dest.writeInt(value.getMaxLoanTerm());
    BUYING_POWER__STATUS_ENUM_ADAPTER.writeToParcel(value.getStatus(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getDecision(), dest, flags);
    ADDRESS_PARCELABLE_ADAPTER.writeToParcel(value.getCurrentAddress(), dest, flags);
  }
}
