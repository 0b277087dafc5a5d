package com.prilelin.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import paperparcel.a.b_2;
import paperparcel.a.c_2;
import paperparcel.a.d;
import paperparcel.a.e;
import paperparcel.a_2;

/**
 * Holds the write and read halves of ListingDraft's Parcel format as statics. The private
 * constructor keeps it from being instantiated.
 */
final class PaperParcelListingDraft {
  private PaperParcelListingDraft() {
  }

  @SuppressWarnings("unused")
  static final a_2<Vehicle> VEHICLE_PARCELABLE_ADAPTER = new c_2(null);

  @SuppressWarnings("unused")
  static final a_2<Image> IMAGE_PARCELABLE_ADAPTER = new c_2(null);

  /**
   * Declared after IMAGE_PARCELABLE_ADAPTER because static fields initialise in textual order and
   * this list adapter wraps that one.
   */
  @SuppressWarnings("unused")
  static final a_2<List<Image>> IMAGE_LIST_ADAPTER = new b_2(IMAGE_PARCELABLE_ADAPTER);

  @SuppressWarnings("unused")
  static final a_2<MeetupLocation> MEETUP_LOCATION_PARCELABLE_ADAPTER = new c_2(null);

  @SuppressWarnings("unused")
  static final a_2<ListingDraftImageBucket> LISTING_DRAFT_IMAGE_BUCKET_PARCELABLE_ADAPTER = new c_2(null);

  @SuppressWarnings("unused")
  static final a_2<List<ListingDraftImageBucket>> LISTING_DRAFT_IMAGE_BUCKET_LIST_ADAPTER = new b_2(LISTING_DRAFT_IMAGE_BUCKET_PARCELABLE_ADAPTER);

  /**
   * Writes fields in one fixed order that createFromParcel reads back with matching types. Adding,
   * removing or reordering a field here without the same change there shifts every later read.
   */
  @SuppressWarnings({"unchecked", "UnusedAssignment"})
  static void writeToParcel(@android.support.annotation.NonNull ListingDraft modelObject, @android.support.annotation.NonNull Parcel out, int flags) {
    e.a(modelObject.getId(), out, flags, d.a);
    VEHICLE_PARCELABLE_ADAPTER.writeToParcel(modelObject.getVehicle(), out, flags);
    out.writeDouble(modelObject.getAskingPrice());
    d.x.writeToParcel(modelObject.getDescription(), out, flags);
    d.x.writeToParcel(modelObject.getWebUrl(), out, flags);
    e.a(modelObject.getImages(), out, flags, IMAGE_LIST_ADAPTER);
    e.a(modelObject.getDocumentFee(), out, flags, d.c);
    e.a(modelObject.getEstimatedMonthlyPayment(), out, flags, d.c);
    MEETUP_LOCATION_PARCELABLE_ADAPTER.writeToParcel(modelObject.getMeetupLocation(), out, flags);
    LISTING_DRAFT_IMAGE_BUCKET_LIST_ADAPTER.writeToParcel(modelObject.getPhotoBuckets(), out, flags);
  }

  @android.support.annotation.NonNull
  static final Parcelable.Creator<ListingDraft> CREATOR =
      new Parcelable.Creator<ListingDraft>() {
        @Override
        public ListingDraft createFromParcel(Parcel in) {
          // Argument order mirrors writeToParcel and must also match the ListingDraft
          // constructor's parameter order.
          return new ListingDraft(
            e.a(in, d.a),
            VEHICLE_PARCELABLE_ADAPTER.readFromParcel(in),
            in.readDouble(),
            d.x.readFromParcel(in),
            d.x.readFromParcel(in),
e.a(in, IMAGE_LIST_ADAPTER),
e.a(in, d.c),
e.a(in, d.c),
MEETUP_LOCATION_PARCELABLE_ADAPTER.readFromParcel(in),
LISTING_DRAFT_IMAGE_BUCKET_LIST_ADAPTER.readFromParcel(in)
          );
        }

        @Override
        public ListingDraft[] newArray(int size) {
          return new ListingDraft[size];
        }
      };
}
