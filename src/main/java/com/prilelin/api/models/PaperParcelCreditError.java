/*
 * Writes a CreditError's error type, message and location into a Parcel and reads them back in
 * that order through CREATOR, which passes them to the CreditError constructor.
 */
package com.prilelin.api.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.TypeAdapter;
import paperparcel.internal.EnumAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelCreditError {
  private PaperParcelCreditError() {
  }

  @NonNull
  static final Parcelable.Creator<CreditError> CREATOR
    = new Parcelable.Creator<CreditError>() {
    @NonNull
    @Override
    public CreditError createFromParcel(
      @NonNull final Parcel parcel) {
      // The error type is read first because writeToParcel writes it first. It is wrapped with
      // readNullable so a null type can be carried, while the two strings use the string adapter
      // directly.
      return new CreditError(
        Utils.readNullable(parcel, CREDIT_ERROR__TYPE_ENUM_ADAPTER),
        StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
        StaticAdapters.STRING_ADAPTER.readFromParcel(parcel));
    }

    @NonNull
    @Override
    public CreditError[] newArray(final int size) {
      return new CreditError[size];
    }
  };

  final static TypeAdapter<CreditError.Type> CREDIT_ERROR__TYPE_ENUM_ADAPTER =
    new EnumAdapter<>(
      CreditError.Type.class);

  static void writeToParcel(
    @NonNull final CreditError value,
    @NonNull final Parcel dest,
    int flags) {
    Utils.writeNullable(value.getErrorType(), dest, flags, CREDIT_ERROR__TYPE_ENUM_ADAPTER);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getMessage(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getLocation(), dest, flags);
  }
}
