/*
 * Moves an AccountTodos through a Parcel as two lists of Verification, verifications first and
 * elective second, both written and read with the same list adapter.
 */
package com.prilelin.api.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import java.util.List;

import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.TypeAdapter;

final class PaperParcelAccountTodos {
  private PaperParcelAccountTodos() {
  }

  /**
   * Declared ahead of the list adapter, which captures it at construction. Static fields
   * initialize top to bottom, so reversing the two would hand the list adapter null.
   */
  static final TypeAdapter<Verification> VERIFICATION_PARCELABLE_ADAPTER = new ParcelableAdapter<Verification>(null);

  static final TypeAdapter<List<Verification>> VERIFICATION_LIST_ADAPTER = new ListAdapter<Verification>(VERIFICATION_PARCELABLE_ADAPTER);

  @NonNull
  static final Parcelable.Creator<AccountTodos> CREATOR = new Parcelable.Creator<AccountTodos>() {
    @Override
    public AccountTodos createFromParcel(Parcel parcel) {
      // Only position separates the two lists, so swapping the writes in writeToParcel would swap
      // them here without any error.
      return new AccountTodos(
          VERIFICATION_LIST_ADAPTER.readFromParcel(parcel),
          VERIFICATION_LIST_ADAPTER.readFromParcel(parcel)
      );
    }

    @Override
    public AccountTodos[] newArray(int size) {
      return new AccountTodos[size];
    }
  };

  static void writeToParcel(@NonNull AccountTodos value, @NonNull Parcel dest, int flags) {
    VERIFICATION_LIST_ADAPTER.writeToParcel(value.getVerifications(), dest, flags);
    VERIFICATION_LIST_ADAPTER.writeToParcel(value.getElective(), dest, flags);
  }
}
