package com.prilelin.api.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.a.a_2;
import paperparcel.a.d;
import paperparcel.a.e;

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
      // Type comes first, then message, then location. The last two use the same reader and differ
      // only by position, so swapping their writes would swap the values without any error.
      return new CreditError(
        e.a(parcel, CREDIT_ERROR__TYPE_ENUM_ADAPTER),
        d.x.readFromParcel(parcel),
        d.x.readFromParcel(parcel));
    }

    @NonNull
    @Override
    public CreditError[] newArray(final int size) {
      return new CreditError[size];
    }
  };

  final static paperparcel.a_2<CreditError.Type> CREDIT_ERROR__TYPE_ENUM_ADAPTER =
    new a_2<>(
      CreditError.Type.class);

  static void writeToParcel(
    @NonNull final CreditError value,
    @NonNull final Parcel dest,
    int flags) {
    e.a(value.getErrorType(), dest, flags, CREDIT_ERROR__TYPE_ENUM_ADAPTER);
    d.x.writeToParcel(value.getMessage(), dest, flags);
    d.x.writeToParcel(value.getLocation(), dest, flags);
  }
}
