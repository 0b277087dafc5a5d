package com.prilelin.api.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.prilelin.api.adapters.parcel.DateParcelTypeAdapter;

import java.util.Date;

import paperparcel.a.a_2;
import paperparcel.a.d;

/**
 * Parcel helper for BankAccount. createFromParcel reads the id, three strings, the type, two dates
 * and the status, matching writeToParcel.
 */
final class PaperParcelBankAccount {
  private PaperParcelBankAccount() {
  }

  static final paperparcel.a_2<BankAccount.Type> BANK_ACCOUNT__TYPE_ENUM_ADAPTER = new a_2<BankAccount.Type>(BankAccount.Type.class);

  static final paperparcel.a_2<Date> DATE_PARCEL_TYPE_ADAPTER = new DateParcelTypeAdapter();

  @NonNull
  static final Parcelable.Creator<BankAccount> CREATOR = new Parcelable.Creator<BankAccount>() {
    @Override
    public BankAccount createFromParcel(Parcel parcel) {
      return new BankAccount(
          parcel.readInt(),
          d.x.readFromParcel(parcel),
          d.x.readFromParcel(parcel),
          d.x.readFromParcel(parcel),
          BANK_ACCOUNT__TYPE_ENUM_ADAPTER.readFromParcel(parcel),
          DATE_PARCEL_TYPE_ADAPTER.readFromParcel(parcel),
          DATE_PARCEL_TYPE_ADAPTER.readFromParcel(parcel),
          d.x.readFromParcel(parcel)
      );
    }

    @Override
    public BankAccount[] newArray(int size) {
      return new BankAccount[size];
    }
  };

  static void writeToParcel(@NonNull BankAccount value, @NonNull Parcel dest, int flags) {
    dest.writeInt(value.getId());
    d.x.writeToParcel(value.getBankName(), dest, flags);
    d.x.writeToParcel(value.getRoutingNumber(), dest, flags);
    d.x.writeToParcel(value.getAccountNumber(), dest, flags);
    BANK_ACCOUNT__TYPE_ENUM_ADAPTER.writeToParcel(value.getAccountType(), dest, flags);
    // updatedAt is written before createdAt, and the creator passes the first date read as the
    // sixth constructor argument. Both dates use the same adapter, so a swap on one side silently
    // exchanges the two timestamps without any error.
    DATE_PARCEL_TYPE_ADAPTER.writeToParcel(value.getUpdatedAt(), dest, flags);
    DATE_PARCEL_TYPE_ADAPTER.writeToParcel(value.getCreatedAt(), dest, flags);
    d.x.writeToParcel(value.getStatus(), dest, flags);
  }
}
