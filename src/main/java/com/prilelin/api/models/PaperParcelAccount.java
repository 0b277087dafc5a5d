/*
 * Flattens an Account into an Android Parcel and rebuilds it. writeToParcel puts six values in a
 * fixed order, and CREATOR reads them back in that same order as the Account constructor's
 * arguments. The Parcel carries no field names, so both sequences must change together.
 */
package com.prilelin.api.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.TypeAdapter;
import paperparcel.internal.EnumAdapter;
import paperparcel.internal.StaticAdapters;

final class PaperParcelAccount {
  private PaperParcelAccount() {
  }

  /**
   * Shared by the creator and writeToParcel, so the type is encoded and decoded by the same
   * adapter instance.
   */
  static final TypeAdapter<Account.Type> ACCOUNT__TYPE_ENUM_ADAPTER = new EnumAdapter<Account.Type>(Account.Type.class);

  @NonNull
  static final Parcelable.Creator<Account> CREATOR = new Parcelable.Creator<Account>() {
    @Override
    public Account createFromParcel(Parcel parcel) {
      // Argument order mirrors writeToParcel: name, type, account number, routing number, then the
      // available and current balances as raw doubles.
      return new Account(
          StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
          ACCOUNT__TYPE_ENUM_ADAPTER.readFromParcel(parcel),
          StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
          StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
          parcel.readDouble(),
          parcel.readDouble()
      );
    }

    @Override
    public Account[] newArray(int size) {
      return new Account[size];
    }
  };

  static void writeToParcel(@NonNull Account value, @NonNull Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getName(), dest, flags);
    ACCOUNT__TYPE_ENUM_ADAPTER.writeToParcel(value.getType(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getAccountNumber(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getRoutingNumber(), dest, flags);
    dest.writeDouble(value.getAvailableBalance());
    dest.writeDouble(value.getCurrentBalance());
  }
}
