package com.prilelin.api.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.a.a_2;
import paperparcel.a.d;

/**
 * Writes and reads an Account field by field. createFromParcel must consume values in exactly the
 * order writeToParcel emits them.
 */
final class PaperParcelAccount {
  private PaperParcelAccount() {
  }

  static final paperparcel.a_2<Account.Type> ACCOUNT__TYPE_ENUM_ADAPTER = new a_2<Account.Type>(Account.Type.class);

  @NonNull
  static final Parcelable.Creator<Account> CREATOR = new Parcelable.Creator<Account>() {
    @Override
    public Account createFromParcel(Parcel parcel) {
      return new Account(
          d.x.readFromParcel(parcel),
          ACCOUNT__TYPE_ENUM_ADAPTER.readFromParcel(parcel),
          d.x.readFromParcel(parcel),
          d.x.readFromParcel(parcel),
          parcel.readDouble(),
          parcel.readDouble()
      );
    }

    @Override
    public Account[] newArray(int size) {
      return new Account[size];
    }
  };

  /**
   * This order is the parcel layout: name, type, account number, routing number, then the two
   * balances. Reordering either side shifts every later read.
   */
  static void writeToParcel(@NonNull Account value, @NonNull Parcel dest, int flags) {
    d.x.writeToParcel(value.getName(), dest, flags);
    ACCOUNT__TYPE_ENUM_ADAPTER.writeToParcel(value.getType(), dest, flags);
    d.x.writeToParcel(value.getAccountNumber(), dest, flags);
    d.x.writeToParcel(value.getRoutingNumber(), dest, flags);
    dest.writeDouble(value.getAvailableBalance());
    dest.writeDouble(value.getCurrentBalance());
  }
}
