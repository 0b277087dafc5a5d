/*
 * Converts a Listing to and from a Parcel using a fixed sequence of values. The sequence mixes raw
 * ints and doubles, the string adapter, an EnumAdapter for the status, ParcelableAdapters for the
 * vehicle, user, offer and meetup location, and a ListAdapter of Images. writeToParcel is called
 * with the Listing to serialize, and CREATOR rebuilds it by passing its reads, in order, to the
 * Listing constructor. A mismatch of order or adapter between the two sides shifts every later
 * read.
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
      // document fee and estimated monthly payment each go through Utils.readNullable/writeNullable with StaticAdapters.DOUBLE_ADAPTER, and images go
      // through Utils.readNullable/writeNullable with IMAGE_LIST_ADAPTER. Every read here must use the same pair as its write.
      return new Listing(
        parcel.readInt(),
        Utils.readNullable(parcel, StaticAdapters.DOUBLE_ADAPTER),
        VEHICLE_PARCELABLE_ADAPTER.readFromParcel(parcel),
        LISTING__STATUS_ENUM_ADAPTER.readFromParcel(parcel),
        StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
        StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
        Utils.readNullable(parcel, IMAGE_LIST_ADAPTER),
        PUBLIC_USER_PARCELABLE_ADAPTER.readFromParcel(parcel),
        OFFER_PARCELABLE_ADAPTER.readFromParcel(parcel),
        Utils.readNullable(parcel, StaticAdapters.DOUBLE_ADAPTER),
        parcel.readDouble(),
        parcel.readInt() == 1,
        parcel.readInt() == 1,
        Utils.readNullable(parcel, StaticAdapters.DOUBLE_ADAPTER),
        MEETUP_LOCATION_PARCELABLE_ADAPTER.readFromParcel(parcel));
    }

    @NonNull
    @Override
    public Listing[] newArray(final int size) {
      return new Listing[size];
    }
  };

  final static TypeAdapter<Vehicle> VEHICLE_PARCELABLE_ADAPTER =
    new ParcelableAdapter<>(null);

  final static TypeAdapter<Listing.Status> LISTING__STATUS_ENUM_ADAPTER =
    new EnumAdapter<>(
      Listing.Status.class);

  final static TypeAdapter<Image> IMAGE_PARCELABLE_ADAPTER =
    new ParcelableAdapter<>(null);

  /**
   * This field uses IMAGE_PARCELABLE_ADAPTER, which must be declared above it because static
   * fields initialize top to bottom.
   */
  final static TypeAdapter<List<Image>> IMAGE_LIST_ADAPTER =
    new ListAdapter<>(
      IMAGE_PARCELABLE_ADAPTER);

  final static TypeAdapter<PublicUser> PUBLIC_USER_PARCELABLE_ADAPTER =
    new ParcelableAdapter<>(null);

  final static TypeAdapter<Offer> OFFER_PARCELABLE_ADAPTER =
    new ParcelableAdapter<>(null);

  final static TypeAdapter<MeetupLocation> MEETUP_LOCATION_PARCELABLE_ADAPTER =
    new ParcelableAdapter<>(null);

  static void writeToParcel(
    @NonNull final Listing value,
    @NonNull final Parcel dest,
    int flags) {
    // The id is a primitive int written first and read first by createFromParcel. It has no null
    // wrapper.
    dest.writeInt(value.getId());
    Utils.writeNullable(value.getAskingPrice(), dest, flags, StaticAdapters.DOUBLE_ADAPTER);
    VEHICLE_PARCELABLE_ADAPTER.writeToParcel(value.getVehicle(), dest, flags);
    LISTING__STATUS_ENUM_ADAPTER.writeToParcel(value.getStatus(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getDescription(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getWebUrl(), dest, flags);
    // The null wrapper covers the list as a whole. Each element is then handled by
    // IMAGE_PARCELABLE_ADAPTER inside the ListAdapter.
    Utils.writeNullable(value.getImages(), dest, flags, IMAGE_LIST_ADAPTER);
    PUBLIC_USER_PARCELABLE_ADAPTER.writeToParcel(value.getUser(), dest, flags);
    OFFER_PARCELABLE_ADAPTER.writeToParcel(value.getCurrentUserActiveOffer(), dest, flags);
    Utils.writeNullable(value.getDocumentFee(), dest, flags, StaticAdapters.DOUBLE_ADAPTER);
    // extraFees is written as a plain double, unlike the document fee written through Utils.readNullable/writeNullable just
    // above. Its read must likewise be readDouble.
    dest.writeDouble(value.getExtraFees());
    // The financeable and mileage-update flags are written as 1 or 0 in this order and read with
    // == 1. A listing that is financeable but needs no mileage update writes 1 and then 0.
    dest.writeInt(value.isFinanceable() ? 1 : 0);
    dest.writeInt(value.getRequiresMileageUpdate() ? 1 : 0);
    Utils.writeNullable(value.getEstimatedMonthlyPayment(), dest, flags, StaticAdapters.DOUBLE_ADAPTER);
    // The meetup location is the last value written and the last constructor argument read.
    // Anything appended after it must also be appended to createFromParcel in the same position.
    MEETUP_LOCATION_PARCELABLE_ADAPTER.writeToParcel(value.getMeetupLocation(), dest, flags);
  }
}
