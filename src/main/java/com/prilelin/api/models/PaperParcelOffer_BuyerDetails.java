/*
 * Serializes Offer.BuyerDetails into a Parcel and back. writeToParcel emits the loan id,
 * transaction type, three nullable doubles, three nullable integers, the fee and product lists,
 * the total amount and the hard-pull flag. The CREATOR consumes them in that same sequence. Most
 * scalar fields are nullable wrappers written through Utils.writeNullable. The two lists go
 * through ListAdapter instances that hand each element to a Parcelable adapter.
 */
package com.prilelin.api.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import java.util.List;

import paperparcel.TypeAdapter;
import paperparcel.internal.EnumAdapter;
import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelOffer_BuyerDetails {

  /**
   * Used for transactionType in both directions, called directly without the nullable wrapper.
   */
  static final TypeAdapter<OfferTransactionType> OFFER_TRANSACTION_TYPE_ENUM_ADAPTER = new EnumAdapter<>(OfferTransactionType.class);
  static final TypeAdapter<Fee> FEE_PARCELABLE_ADAPTER = new ParcelableAdapter<>(null);
  /**
   * Declared after FEE_PARCELABLE_ADAPTER because Java runs static initializers top to bottom.
   * Swapping the two declarations would hand this list adapter a null element adapter.
   */
  static final TypeAdapter<List<Fee>> FEE_LIST_ADAPTER = new ListAdapter<>(FEE_PARCELABLE_ADAPTER);
  static final TypeAdapter<Product> PRODUCT_PARCELABLE_ADAPTER = new ParcelableAdapter<>(null);
  /**
   * Same pattern for products: the element adapter is declared first, so it is already set when
   * this list adapter is built.
   */
  static final TypeAdapter<List<Product>> PRODUCT_LIST_ADAPTER = new ListAdapter<>(PRODUCT_PARCELABLE_ADAPTER);

  @NonNull
  static final Parcelable.Creator<Offer.BuyerDetails> CREATOR = new Parcelable.Creator<Offer.BuyerDetails>() {

    @Override
    public Offer.BuyerDetails createFromParcel(Parcel source) {
      // loanId may be null. The nullable read consumes the marker, and the integer only when one
      // is present.
      Integer loanId = Utils.readNullable(source, StaticAdapters.INTEGER_ADAPTER);
      OfferTransactionType transactionType = OFFER_TRANSACTION_TYPE_ENUM_ADAPTER.readFromParcel(source);
      Double apr = Utils.readNullable(source, StaticAdapters.DOUBLE_ADAPTER);
      // apr, interestRate and calculatedPayment all use the same call with StaticAdapters.DOUBLE_ADAPTER. Reordering them on
      // one side shifts values between them with no error.
      Double interestRate = Utils.readNullable(source, StaticAdapters.DOUBLE_ADAPTER);
      Double calculatedPayment = Utils.readNullable(source, StaticAdapters.DOUBLE_ADAPTER);
      Integer down = Utils.readNullable(source, StaticAdapters.INTEGER_ADAPTER);
      Integer payment = Utils.readNullable(source, StaticAdapters.INTEGER_ADAPTER);
      // down, payment and term likewise share StaticAdapters.INTEGER_ADAPTER, so keep their order identical on both sides.
      Integer term = Utils.readNullable(source, StaticAdapters.INTEGER_ADAPTER);
      // Each list adapter consumes all of its elements from the parcel. A mismatch in either list
      // therefore misaligns totalAmount and the flag that follow.
      List<Fee> fees = FEE_LIST_ADAPTER.readFromParcel(source);
      List<Product> products = PRODUCT_LIST_ADAPTER.readFromParcel(source);
      Double totalAmount = Utils.readNullable(source, StaticAdapters.DOUBLE_ADAPTER);
      // Any int other than 1 reads as false. writeToParcel only ever writes 1 or 0.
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

  /**
   * Mirror of createFromParcel, writing twelve values in the same order. For example, with apr =
   * 5.9 and interestRate = null, the stream holds apr's present marker and 5.9, then
   * interestRate's null marker with no value after it.
   */
  static void writeToParcel(@NonNull Offer.BuyerDetails target, @NonNull Parcel dest, int flags) {
    Utils.writeNullable(target.getLoanId(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    OFFER_TRANSACTION_TYPE_ENUM_ADAPTER.writeToParcel(target.getTransactionType(), dest, flags);
    Utils.writeNullable(target.getApr(), dest, flags, StaticAdapters.DOUBLE_ADAPTER);
    Utils.writeNullable(target.getInterestRate(), dest, flags, StaticAdapters.DOUBLE_ADAPTER);
    Utils.writeNullable(target.getCalculatedPayment(), dest, flags, StaticAdapters.DOUBLE_ADAPTER);
    Utils.writeNullable(target.getDown(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    Utils.writeNullable(target.getPayment(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    Utils.writeNullable(target.getTerm(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    FEE_LIST_ADAPTER.writeToParcel(target.getFees(), dest, flags);
    PRODUCT_LIST_ADAPTER.writeToParcel(target.getProducts(), dest, flags);
    Utils.writeNullable(target.getTotalAmount(), dest, flags, StaticAdapters.DOUBLE_ADAPTER);
    // The primitive boolean is stored as 1 for true and 0 for false.
    dest.writeInt(target.getAuthorizeHardPull() ? 1 : 0);
  }
}
