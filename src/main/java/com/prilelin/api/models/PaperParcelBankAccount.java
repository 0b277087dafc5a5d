/*
 * Serializes a BankAccount into a Parcel and rebuilds it. writeToParcel writes an int id, three
 * strings, an account-type enum, two dates and a status string, and CREATOR reads them in the
 * identical order.
 */
package com.prilelin.api.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.prilelin.api.adapters.parcel.DateParcelTypeAdapter;

import java.util.Date;

import paperparcel.TypeAdapter;
import paperparcel.internal.EnumAdapter;
import paperparcel.internal.StaticAdapters;

final class PaperParcelBankAccount {
  private PaperParcelBankAccount() {
  }

  /**
   * Enum adapter for the account type, shared by both directions.
   */
  static final TypeAdapter<BankAccount.Type> BANK_ACCOUNT__TYPE_ENUM_ADAPTER = new EnumAdapter<BankAccount.Type>(BankAccount.Type.class);

  /**
   * Project date adapter used directly for both timestamps, without the nullable wrapper that the
   * Address helper puts around its date.
   */
  static final TypeAdapter<Date> DATE_PARCEL_TYPE_ADAPTER = new DateParcelTypeAdapter();

  @NonNull
  static final Parcelable.Creator<BankAccount> CREATOR = new Parcelable.Creator<BankAccount>() {
    @Override
    public BankAccount createFromParcel(Parcel parcel) {
      // The two date reads come in the order updated-at then created-at, matching the writes.
      // Swapping one side would exchange the timestamps without any error.
      return new BankAccount(
          parcel.readInt(),
          StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
          StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
          StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
          BANK_ACCOUNT__TYPE_ENUM_ADAPTER.readFromParcel(parcel),
          DATE_PARCEL_TYPE_ADAPTER.readFromParcel(parcel),
          DATE_PARCEL_TYPE_ADAPTER.readFromParcel(parcel),
          StaticAdapters.STRING_ADAPTER.readFromParcel(parcel)
      );
    }

    @Override
    public BankAccount[] newArray(int size) {
      return new BankAccount[size];
    }
  };

  static void writeToParcel(@NonNull BankAccount value, @NonNull Parcel dest, int flags) {
    dest.writeInt(value.getId());
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getBankName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getRoutingNumber(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getAccountNumber(), dest, flags);
    BANK_ACCOUNT__TYPE_ENUM_ADAPTER.writeToParcel(value.getAccountType(), dest, flags);
    DATE_PARCEL_TYPE_ADAPTER.writeToParcel(value.getUpdatedAt(), dest, flags);
    DATE_PARCEL_TYPE_ADAPTER.writeToParcel(value.getCreatedAt(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getStatus(), dest, flags);
  }
}
