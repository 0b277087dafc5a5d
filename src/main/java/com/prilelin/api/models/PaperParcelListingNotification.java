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
 * Holds the write and read halves of ListingNotification's Parcel format. The private constructor
 * keeps it from being instantiated.
 */
final class PaperParcelListingNotification {
  private PaperParcelListingNotification() {
  }

  @SuppressWarnings("unused")
  static final a_2<java.util.Date> DATE_PARCEL_TYPE_ADAPTER = new com.prilelin.api.adapters.parcel.DateParcelTypeAdapter();

  @SuppressWarnings("unused")
  static final a_2<Offer> OFFER_PARCELABLE_ADAPTER = new c_2(null);

  @SuppressWarnings("unused")
  static final a_2<List<Offer>> OFFER_LIST_ADAPTER = new b_2(OFFER_PARCELABLE_ADAPTER);

  @SuppressWarnings("unused")
  static final a_2<ConversationSummary> CONVERSATION_SUMMARY_PARCELABLE_ADAPTER = new c_2(null);

  @SuppressWarnings("unused")
  static final a_2<List<ConversationSummary>> CONVERSATION_SUMMARY_LIST_ADAPTER = new b_2(CONVERSATION_SUMMARY_PARCELABLE_ADAPTER);

  @SuppressWarnings("unused")
  static final a_2<TodoStub> TODO_STUB_PARCELABLE_ADAPTER = new c_2(null);

  @SuppressWarnings("unused")
  static final a_2<List<TodoStub>> TODO_STUB_LIST_ADAPTER = new b_2(TODO_STUB_PARCELABLE_ADAPTER);

  @SuppressWarnings("unused")
  static final a_2<CoApplicantProfile> CO_APPLICANT_PROFILE_PARCELABLE_ADAPTER = new c_2(null);

  /**
   * Writes twenty values in a fixed order, and createFromParcel reads them in the same order and
   * types. Many neighbours share a type, so a swap compiles and quietly exchanges values on read.
   */
  @SuppressWarnings({"unchecked", "UnusedAssignment"})
  static void writeToParcel(@android.support.annotation.NonNull ListingNotification modelObject, @android.support.annotation.NonNull Parcel out, int flags) {
    // listingId, askingPrice and later vehicleId and sellerId are plain primitives. Swapping
    // vehicleId and sellerId on one side only would mix up the two ids without any error.
    out.writeInt(modelObject.getListingId());
    out.writeDouble(modelObject.getAskingPrice());
    d.x.writeToParcel(modelObject.getHeadline(), out, flags);
    d.x.writeToParcel(modelObject.getListingImageUrl(), out, flags);
    out.writeInt(modelObject.getVehicleId());
    out.writeInt(modelObject.getSellerId());
    d.x.writeToParcel(modelObject.getSellerAbbreviatedName(), out, flags);
    d.x.writeToParcel(modelObject.getVehicleImageUrl(), out, flags);
    // createdAt and updatedAt both use the date adapter back to back. Reversing them on one side
    // silently exchanges the two dates.
    DATE_PARCEL_TYPE_ADAPTER.writeToParcel(modelObject.getCreatedAt(), out, flags);
    DATE_PARCEL_TYPE_ADAPTER.writeToParcel(modelObject.getUpdatedAt(), out, flags);
    out.writeDouble(modelObject.getDocumentFee());
    out.writeDouble(modelObject.getExtraFees());
    OFFER_LIST_ADAPTER.writeToParcel(modelObject.getOffers(), out, flags);
    CONVERSATION_SUMMARY_LIST_ADAPTER.writeToParcel(modelObject.getConversationSummaries(), out, flags);
    d.x.writeToParcel(modelObject.getSellerPackageContent(), out, flags);
    TODO_STUB_LIST_ADAPTER.writeToParcel(modelObject.getTodos(), out, flags);
    CO_APPLICANT_PROFILE_PARCELABLE_ADAPTER.writeToParcel(modelObject.getCoApplicantProfile(), out, flags);
    TODO_STUB_LIST_ADAPTER.writeToParcel(modelObject.getCoappTodos(), out, flags);
    // These two go through e.a with d.a and d.b. The reader must call e.a with the same second
    // argument in the same position.
    e.a(modelObject.getAcceptedOfferId(), out, flags, d.a);
    e.a(modelObject.getHasLien(), out, flags, d.b);
  }

  @android.support.annotation.NonNull
  static final Parcelable.Creator<ListingNotification> CREATOR =
      new Parcelable.Creator<ListingNotification>() {
        @Override
        public ListingNotification createFromParcel(Parcel in) {
          // Order matches writeToParcel field for field.
          return new ListingNotification(
            in.readInt(),
in.readDouble(),
d.x.readFromParcel(in),
d.x.readFromParcel(in),
            in.readInt(),
            in.readInt(),
d.x.readFromParcel(in),
d.x.readFromParcel(in),
DATE_PARCEL_TYPE_ADAPTER.readFromParcel(in),
DATE_PARCEL_TYPE_ADAPTER.readFromParcel(in),
in.readDouble(),
in.readDouble(),
OFFER_LIST_ADAPTER.readFromParcel(in),
CONVERSATION_SUMMARY_LIST_ADAPTER.readFromParcel(in),
d.x.readFromParcel(in),
TODO_STUB_LIST_ADAPTER.readFromParcel(in),
CO_APPLICANT_PROFILE_PARCELABLE_ADAPTER.readFromParcel(in),
TODO_STUB_LIST_ADAPTER.readFromParcel(in),
e.a(in, d.a),
e.a(in, d.b)
          );
        }

        @Override
        public ListingNotification[] newArray(int size) {
          return new ListingNotification[size];
        }
      };
}
