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

final class PaperParcelListing {
  private PaperParcelListing() {
  }

  @NonNull
  static final Parcelable.Creator<Listing> CREATOR
    = new Parcelable.Creator<Listing>() {
    @NonNull
    @Override
    public Listing createFromParcel(
      @NonNull final Parcel parcel) {
      // Reads fifteen values in exactly the order writeToParcel writes them. Asking price,
      // document fee and estimated monthly payment each go through e.a with d.c, and images go
      // through e.a with IMAGE_LIST_ADAPTER. Every read here must use the same pair as its write.
      return new Listing(
        parcel.readInt(),
        e.a(parcel, d.c),
        VEHICLE_PARCELABLE_ADAPTER.readFromParcel(parcel),
        LISTING__STATUS_ENUM_ADAPTER.readFromParcel(parcel),
        d.x.readFromParcel(parcel),
        d.x.readFromParcel(parcel),
        e.a(parcel, IMAGE_LIST_ADAPTER),
        PUBLIC_USER_PARCELABLE_ADAPTER.readFromParcel(parcel),
        OFFER_PARCELABLE_ADAPTER.readFromParcel(parcel),
        e.a(parcel, d.c),
        parcel.readDouble(),
        parcel.readInt() == 1,
        parcel.readInt() == 1,
        e.a(parcel, d.c),
        MEETUP_LOCATION_PARCELABLE_ADAPTER.readFromParcel(parcel));
    }

    @NonNull
    @Override
    public Listing[] newArray(final int size) {
      return new Listing[size];
    }
  };

  final static paperparcel.a_2<Vehicle> VEHICLE_PARCELABLE_ADAPTER =
    new c_2<>(null);

  final static paperparcel.a_2<Listing.Status> LISTING__STATUS_ENUM_ADAPTER =
    new a_2<>(
      Listing.Status.class);

  final static paperparcel.a_2<Image> IMAGE_PARCELABLE_ADAPTER =
    new c_2<>(null);

  /**
   * Depends on IMAGE_PARCELABLE_ADAPTER above it. Java forbids this initializer from reading a
   * static field declared later, so keep the order.
   */
  final static paperparcel.a_2<List<Image>> IMAGE_LIST_ADAPTER =
    new b_2<>(
      IMAGE_PARCELABLE_ADAPTER);

  final static paperparcel.a_2<PublicUser> PUBLIC_USER_PARCELABLE_ADAPTER =
    new c_2<>(null);

  final static paperparcel.a_2<Offer> OFFER_PARCELABLE_ADAPTER =
    new c_2<>(null);

  final static paperparcel.a_2<MeetupLocation> MEETUP_LOCATION_PARCELABLE_ADAPTER =
    new c_2<>(null);

  static void writeToParcel(
    @NonNull final Listing value,
    @NonNull final Parcel dest,
    int flags) {
    dest.writeInt(value.getId());
    e.a(value.getAskingPrice(), dest, flags, d.c);
    VEHICLE_PARCELABLE_ADAPTER.writeToParcel(value.getVehicle(), dest, flags);
    LISTING__STATUS_ENUM_ADAPTER.writeToParcel(value.getStatus(), dest, flags);
    d.x.writeToParcel(value.getDescription(), dest, flags);
    d.x.writeToParcel(value.getWebUrl(), dest, flags);
    e.a(value.getImages(), dest, flags, IMAGE_LIST_ADAPTER);
    PUBLIC_USER_PARCELABLE_ADAPTER.writeToParcel(value.getUser(), dest, flags);
    OFFER_PARCELABLE_ADAPTER.writeToParcel(value.getCurrentUserActiveOffer(), dest, flags);
    e.a(value.getDocumentFee(), dest, flags, d.c);
    // extraFees is written as a plain double, unlike the document fee written through e.a just
    // above. Its read must likewise be readDouble.
    dest.writeDouble(value.getExtraFees());
    dest.writeInt(value.isFinanceable() ? 1 : 0);
    dest.writeInt(value.getRequiresMileageUpdate() ? 1 : 0);
    e.a(value.getEstimatedMonthlyPayment(), dest, flags, d.c);
    MEETUP_LOCATION_PARCELABLE_ADAPTER.writeToParcel(value.getMeetupLocation(), dest, flags);
  }
}
