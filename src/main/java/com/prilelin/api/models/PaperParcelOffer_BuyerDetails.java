package com.prilelin.api.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import java.util.List;

import paperparcel.a.a_2;
import paperparcel.a.b_2;
import paperparcel.a.c_2;
import paperparcel.a.d;
import paperparcel.a.e;

/**
 * The field order here is the wire format. Every read in createFromParcel pairs with the write at
 * the same position in writeToParcel.
 */
final class PaperParcelOffer_BuyerDetails {

  static final paperparcel.a_2<OfferTransactionType> OFFER_TRANSACTION_TYPE_ENUM_ADAPTER = new a_2<>(OfferTransactionType.class);
  static final paperparcel.a_2<Fee> FEE_PARCELABLE_ADAPTER = new c_2<>(null);
  static final paperparcel.a_2<List<Fee>> FEE_LIST_ADAPTER = new b_2<>(FEE_PARCELABLE_ADAPTER);
  static final paperparcel.a_2<Product> PRODUCT_PARCELABLE_ADAPTER = new c_2<>(null);
  static final paperparcel.a_2<List<Product>> PRODUCT_LIST_ADAPTER = new b_2<>(PRODUCT_PARCELABLE_ADAPTER);

  @NonNull
  static final Parcelable.Creator<Offer.BuyerDetails> CREATOR = new Parcelable.Creator<Offer.BuyerDetails>() {

    @Override
    public Offer.BuyerDetails createFromParcel(Parcel source) {
      Integer loanId = e.a(source, d.a);
      OfferTransactionType transactionType = OFFER_TRANSACTION_TYPE_ENUM_ADAPTER.readFromParcel(source);
      Double apr = e.a(source, d.c);
      // apr, interestRate and calculatedPayment all use the same call with d.c. Reordering them on
      // one side shifts values between them with no error.
      Double interestRate = e.a(source, d.c);
      Double calculatedPayment = e.a(source, d.c);
      Integer down = e.a(source, d.a);
      Integer payment = e.a(source, d.a);
      // down, payment and term likewise share d.a, so keep their order identical on both sides.
      Integer term = e.a(source, d.a);
      List<Fee> fees = FEE_LIST_ADAPTER.readFromParcel(source);
      // Fees come before products, and each list adapter wraps its own element adapter. Swapping
      // these two calls would misread both lists.
      List<Product> products = PRODUCT_LIST_ADAPTER.readFromParcel(source);
      Double totalAmount = e.a(source, d.c);
      // writeToParcel writes 1 or 0 as the last value. Only exactly 1 reads back as true.
      boolean authorizedHardPull = source.readInt() == 1;

      return new Offer.BuyerDetails(
          loanId,
          transactionType,
          apr,
          interestRate,
          calculatedPayment,
          down,
          payment,
          term,
          fees,
          products,
          totalAmount,
          authorizedHardPull
      );
    }

    @Override
    public Offer.BuyerDetails[] newArray(int length) {
      return new Offer.BuyerDetails[length];
    }
  };

  private PaperParcelOffer_BuyerDetails() {
  }

  static void writeToParcel(@NonNull Offer.BuyerDetails target, @NonNull Parcel dest, int flags) {
    e.a(target.getLoanId(), dest, flags, d.a);
    OFFER_TRANSACTION_TYPE_ENUM_ADAPTER.writeToParcel(target.getTransactionType(), dest, flags);
    e.a(target.getApr(), dest, flags, d.c);
    e.a(target.getInterestRate(), dest, flags, d.c);
    e.a(target.getCalculatedPayment(), dest, flags, d.c);
    e.a(target.getDown(), dest, flags, d.a);
    e.a(target.getPayment(), dest, flags, d.a);
    e.a(target.getTerm(), dest, flags, d.a);
    FEE_LIST_ADAPTER.writeToParcel(target.getFees(), dest, flags);
    PRODUCT_LIST_ADAPTER.writeToParcel(target.getProducts(), dest, flags);
    e.a(target.getTotalAmount(), dest, flags, d.c);
    dest.writeInt(target.getAuthorizeHardPull() ? 1 : 0);
  }
}
