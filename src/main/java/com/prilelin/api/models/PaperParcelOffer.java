/*
 * Flattens an Offer into an Android Parcel and rebuilds it field by field, with no tags between
 * values. writeToParcel writes id, listing id, status, buyer user, seller user, buyer details,
 * amount, creation date and expiration date in that order. The CREATOR reads them back in the same
 * order and passes them to the Offer constructor. The static adapters are shared by both
 * directions, so reading and writing agree on how each type is encoded.
 */
package com.prilelin.api.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.prilelin.api.adapters.parcel.DateParcelTypeAdapter;

import java.util.Date;

import paperparcel.TypeAdapter;
import paperparcel.internal.EnumAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelOffer {

  /**
   * Shared by writeToParcel and createFromParcel, so status has one encoding in both directions.
   */
  static final TypeAdapter<OfferStatus> OFFER_STATUS_ENUM_ADAPTER = new EnumAdapter<>(OfferStatus.class);
  /**
   * One adapter serves both the buyer and the seller user fields. It is built with no creator
   * passed in.
   */
  static final TypeAdapter<Offer.User> OFFER__USER_PARCELABLE_ADAPTER = new ParcelableAdapter<>(null);
  static final TypeAdapter<Offer.BuyerDetails> OFFER__BUYER_DETAILS_PARCELABLE_ADAPTER = new ParcelableAdapter<>(null);
  /**
   * Used twice: directly for createdAt, and wrapped in Utils.readNullable/writeNullable for
   * expirationAt.
   */
  static final TypeAdapter<Date> DATE_PARCEL_TYPE_ADAPTER = new DateParcelTypeAdapter();

  @NonNull
  static final Parcelable.Creator<Offer> CREATOR = new Parcelable.Creator<Offer>() {

    @Override
    public Offer createFromParcel(Parcel source) {
      int id = source.readInt();
      int listingId = source.readInt();
      OfferStatus status = OFFER_STATUS_ENUM_ADAPTER.readFromParcel(source);
      Offer.User buyerUser = OFFER__USER_PARCELABLE_ADAPTER.readFromParcel(source);
      Offer.User sellerUser = OFFER__USER_PARCELABLE_ADAPTER.readFromParcel(source);
      Offer.BuyerDetails buyerDetails = OFFER__BUYER_DETAILS_PARCELABLE_ADAPTER.readFromParcel(source);
      // writeNullable puts an int marker ahead of the value. A null amount therefore reads back as
      // null instead of shifting the fields after it.
      Double amount = Utils.readNullable(source, StaticAdapters.DOUBLE_ADAPTER);
      Date createdAt = DATE_PARCEL_TYPE_ADAPTER.readFromParcel(source);
      // Read through Utils.readNullable/writeNullable because writeToParcel writes this field through Utils.readNullable/writeNullable. createdAt uses the
      // adapter directly, so each field's read must mirror its own write.
      Date expirationAt = Utils.readNullable(source, DATE_PARCEL_TYPE_ADAPTER);

      // The constructor call is positional, and the arguments follow the same sequence as the
      // reads above.
      return new Offer(
          id,
          listingId,
          status,
          buyerUser,
          sellerUser,
          buyerDetails,
          amount,
          createdAt,
          expirationAt
      );
    }

    @Override
    public Offer[] newArray(int length) {
      // Lets the framework allocate a typed array when a parcel holds several Offers.
      return new Offer[length];
    }
  };

  /**
   * Private and empty, so no code outside this class can create an instance.
   */
  private PaperParcelOffer() {
  }

  /**
   * Writes the nine values in exactly the order createFromParcel reads them. flags is passed
   * unchanged to every adapter call.
   */
  static void writeToParcel(@NonNull Offer target, @NonNull Parcel dest, int flags) {
    dest.writeInt(target.getId());
    dest.writeInt(target.getListingId());
    OFFER_STATUS_ENUM_ADAPTER.writeToParcel(target.getStatus(), dest, flags);
    OFFER__USER_PARCELABLE_ADAPTER.writeToParcel(target.getBuyerUser(), dest, flags);
    OFFER__USER_PARCELABLE_ADAPTER.writeToParcel(target.getSellerUser(), dest, flags);
    OFFER__BUYER_DETAILS_PARCELABLE_ADAPTER.writeToParcel(target.getBuyerDetails(), dest, flags);
    Utils.writeNullable(target.getAmount(), dest, flags, StaticAdapters.DOUBLE_ADAPTER);
    DATE_PARCEL_TYPE_ADAPTER.writeToParcel(target.getCreatedAt(), dest, flags);
    Utils.writeNullable(target.getExpirationAt(), dest, flags, DATE_PARCEL_TYPE_ADAPTER);
  }
}
