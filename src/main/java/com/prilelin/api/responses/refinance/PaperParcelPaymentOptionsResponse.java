/*
 * Parcel serialization for PaymentOptionsResponse, whose only content is a list of PaymentOption
 * values. writeToParcel and CREATOR both go through PAYMENT_OPTION_LIST_ADAPTER. That adapter
 * handles the list itself and hands each element to the Parcelable element adapter. Because both
 * directions use the same adapter, the written and read layouts stay in step.
 */
package com.prilelin.api.responses.refinance;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.prilelin.api.models.PaymentOption;

import java.util.List;

import paperparcel.TypeAdapter;
import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;

final class PaperParcelPaymentOptionsResponse {

  static final TypeAdapter<PaymentOption> PAYMENT_OPTION_PARCELABLE_ADAPTER = new ParcelableAdapter<>(null);
  static final TypeAdapter<List<PaymentOption>> PAYMENT_OPTION_LIST_ADAPTER =
      new ListAdapter<>(PAYMENT_OPTION_PARCELABLE_ADAPTER);

  @NonNull
  static final Parcelable.Creator<PaymentOptionsResponse> CREATOR =
      new Parcelable.Creator<PaymentOptionsResponse>() {
        @Override public PaymentOptionsResponse createFromParcel(Parcel source) {
          // Reads with the same list adapter that writeToParcel used, so the two formats cannot
          // drift apart.
          List<PaymentOption> paymentOptions = PAYMENT_OPTION_LIST_ADAPTER.readFromParcel(source);
          return new PaymentOptionsResponse(paymentOptions);
        }

        @Override public PaymentOptionsResponse[] newArray(int size) {
          return new PaymentOptionsResponse[size];
        }
      };

  private PaperParcelPaymentOptionsResponse() {
  }

  static void writeToParcel(@NonNull PaymentOptionsResponse value, @NonNull Parcel dest, int flags) {
    PAYMENT_OPTION_LIST_ADAPTER.writeToParcel(value.getPaymentOptions(), dest, flags);
  }
}
