/*
 * Parcels a PaymentOption as an int term followed by a float payment, and reads the same two
 * primitives back in that order to rebuild it.
 */
package com.prilelin.api.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

final class PaperParcelPaymentOption {

  @NonNull
  static final Parcelable.Creator<PaymentOption> CREATOR = new Parcelable.Creator<PaymentOption>() {

    @Override
    public PaymentOption createFromParcel(Parcel source) {
      int term = source.readInt();
      // payment is a primitive float, so it is never null and carries no marker. readFloat must
      // come after readInt to match writeToParcel.
      float payment = source.readFloat();

      return new PaymentOption(
          term,
          payment
      );
    }

    @Override
    public PaymentOption[] newArray(int length) {
      return new PaymentOption[length];
    }
  };

  private PaperParcelPaymentOption() {
  }

  static void writeToParcel(@NonNull PaymentOption target, @NonNull Parcel dest, int flags) {
    dest.writeInt(target.getTerm());
    dest.writeFloat(target.getPayment());
  }
}
