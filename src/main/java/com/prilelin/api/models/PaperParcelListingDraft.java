/*
 * Converts a ListingDraft to and from an Android Parcel one field at a time, using PaperParcel
 * type adapters held in static fields. writeToParcel writes ten values in a fixed order, and
 * CREATOR.createFromParcel reads them back in that same order as arguments to the ListingDraft
 * constructor. Because the two sequences share one layout, any field that is added, removed or
 * moved on one side must change the same way on the other. Nested models travel through
 * ParcelableAdapter and ListAdapter instances.
 */
package com.prilelin.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;
import paperparcel.TypeAdapter;

final class PaperParcelListingDraft {
  /**
   * Private, so the class is used only through its static members.
   */
  private PaperParcelListingDraft() {
  }

  @SuppressWarnings("unused")
  static final TypeAdapter<Vehicle> VEHICLE_PARCELABLE_ADAPTER = new ParcelableAdapter(null);

  @SuppressWarnings("unused")
  static final TypeAdapter<Image> IMAGE_PARCELABLE_ADAPTER = new ParcelableAdapter(null);

  /**
   * Static fields initialize in textual order, so IMAGE_PARCELABLE_ADAPTER must stay above this
   * line; moved below, it would still be null when passed to the ListAdapter.
   */
  @SuppressWarnings("unused")
  static final TypeAdapter<List<Image>> IMAGE_LIST_ADAPTER = new ListAdapter(IMAGE_PARCELABLE_ADAPTER);

  @SuppressWarnings("unused")
  static final TypeAdapter<MeetupLocation> MEETUP_LOCATION_PARCELABLE_ADAPTER = new ParcelableAdapter(null);

  @SuppressWarnings("unused")
  static final TypeAdapter<ListingDraftImageBucket> LISTING_DRAFT_IMAGE_BUCKET_PARCELABLE_ADAPTER = new ParcelableAdapter(null);

  @SuppressWarnings("unused")
  static final TypeAdapter<List<ListingDraftImageBucket>> LISTING_DRAFT_IMAGE_BUCKET_LIST_ADAPTER = new ListAdapter(LISTING_DRAFT_IMAGE_BUCKET_PARCELABLE_ADAPTER);

  @SuppressWarnings({"unchecked", "UnusedAssignment"})
  static void writeToParcel(@android.support.annotation.NonNull ListingDraft modelObject, @android.support.annotation.NonNull Parcel out, int flags) {
    Utils.writeNullable(modelObject.getId(), out, flags, StaticAdapters.INTEGER_ADAPTER);
    VEHICLE_PARCELABLE_ADAPTER.writeToParcel(modelObject.getVehicle(), out, flags);
    out.writeDouble(modelObject.getAskingPrice());
    StaticAdapters.STRING_ADAPTER.writeToParcel(modelObject.getDescription(), out, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(modelObject.getWebUrl(), out, flags);
    Utils.writeNullable(modelObject.getImages(), out, flags, IMAGE_LIST_ADAPTER);
    Utils.writeNullable(modelObject.getDocumentFee(), out, flags, StaticAdapters.DOUBLE_ADAPTER);
    Utils.writeNullable(modelObject.getEstimatedMonthlyPayment(), out, flags, StaticAdapters.DOUBLE_ADAPTER);
    MEETUP_LOCATION_PARCELABLE_ADAPTER.writeToParcel(modelObject.getMeetupLocation(), out, flags);
    LISTING_DRAFT_IMAGE_BUCKET_LIST_ADAPTER.writeToParcel(modelObject.getPhotoBuckets(), out, flags);
  }

  @android.support.annotation.NonNull
  static final Parcelable.Creator<ListingDraft> CREATOR =
      new Parcelable.Creator<ListingDraft>() {
        @Override
        public ListingDraft createFromParcel(Parcel in) {
          // Arguments are evaluated left to right, so each read takes the next slot that
          // writeToParcel wrote. Each readNullable must sit where its matching writeNullable was
          // written.
          return new ListingDraft(
            Utils.readNullable(in, StaticAdapters.INTEGER_ADAPTER),
            VEHICLE_PARCELABLE_ADAPTER.readFromParcel(in),
            in.readDouble(),
            StaticAdapters.STRING_ADAPTER.readFromParcel(in),
            StaticAdapters.STRING_ADAPTER.readFromParcel(in),
Utils.readNullable(in, IMAGE_LIST_ADAPTER),
Utils.readNullable(in, StaticAdapters.DOUBLE_ADAPTER),
Utils.readNullable(in, StaticAdapters.DOUBLE_ADAPTER),
MEETUP_LOCATION_PARCELABLE_ADAPTER.readFromParcel(in),
LISTING_DRAFT_IMAGE_BUCKET_LIST_ADAPTER.readFromParcel(in)
          );
        }

        @Override
        public ListingDraft[] newArray(int size) {
          // Returns an array of nulls of the requested size, for Parcel code that builds typed
          // arrays.
          return new ListingDraft[size];
        }
      };
}
