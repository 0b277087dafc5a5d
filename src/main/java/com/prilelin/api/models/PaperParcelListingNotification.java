package com.prilelin.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;
import paperparcel.TypeAdapter;

final class PaperParcelListingNotification {
  private PaperParcelListingNotification() {
  }

  /**
   * A single instance serves both createdAt and updatedAt.
   */
  @SuppressWarnings("unused")
  static final TypeAdapter<java.util.Date> DATE_PARCEL_TYPE_ADAPTER = new com.prilelin.api.adapters.parcel.DateParcelTypeAdapter();

  @SuppressWarnings("unused")
  static final TypeAdapter<Offer> OFFER_PARCELABLE_ADAPTER = new ParcelableAdapter(null);

  /**
   * Declared after OFFER_PARCELABLE_ADAPTER because static initializers run top to bottom; each
   * list adapter below likewise follows its element adapter.
   */
  @SuppressWarnings("unused")
  static final TypeAdapter<List<Offer>> OFFER_LIST_ADAPTER = new ListAdapter(OFFER_PARCELABLE_ADAPTER);

  @SuppressWarnings("unused")
  static final TypeAdapter<ConversationSummary> CONVERSATION_SUMMARY_PARCELABLE_ADAPTER = new ParcelableAdapter(null);

  @SuppressWarnings("unused")
  static final TypeAdapter<List<ConversationSummary>> CONVERSATION_SUMMARY_LIST_ADAPTER = new ListAdapter(CONVERSATION_SUMMARY_PARCELABLE_ADAPTER);

  @SuppressWarnings("unused")
  static final TypeAdapter<TodoStub> TODO_STUB_PARCELABLE_ADAPTER = new ParcelableAdapter(null);

  @SuppressWarnings("unused")
  static final TypeAdapter<List<TodoStub>> TODO_STUB_LIST_ADAPTER = new ListAdapter(TODO_STUB_PARCELABLE_ADAPTER);

  @SuppressWarnings("unused")
  static final TypeAdapter<CoApplicantProfile> CO_APPLICANT_PROFILE_PARCELABLE_ADAPTER = new ParcelableAdapter(null);

  @SuppressWarnings({"unchecked", "UnusedAssignment"})
  static void writeToParcel(@android.support.annotation.NonNull ListingNotification modelObject, @android.support.annotation.NonNull Parcel out, int flags) {
    // The listing, vehicle and seller ids go in through writeInt as plain ints, not through
    // writeNullable as ListingDraft's id does.
    out.writeInt(modelObject.getListingId());
    out.writeDouble(modelObject.getAskingPrice());
    StaticAdapters.STRING_ADAPTER.writeToParcel(modelObject.getHeadline(), out, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(modelObject.getListingImageUrl(), out, flags);
    out.writeInt(modelObject.getVehicleId());
    out.writeInt(modelObject.getSellerId());
    StaticAdapters.STRING_ADAPTER.writeToParcel(modelObject.getSellerAbbreviatedName(), out, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(modelObject.getVehicleImageUrl(), out, flags);
    DATE_PARCEL_TYPE_ADAPTER.writeToParcel(modelObject.getCreatedAt(), out, flags);
    DATE_PARCEL_TYPE_ADAPTER.writeToParcel(modelObject.getUpdatedAt(), out, flags);
    // documentFee is a plain double here, whereas ListingDraft sends its documentFee through
    // Utils.writeNullable, so the two layouts differ for this field.
    out.writeDouble(modelObject.getDocumentFee());
    out.writeDouble(modelObject.getExtraFees());
    OFFER_LIST_ADAPTER.writeToParcel(modelObject.getOffers(), out, flags);
    CONVERSATION_SUMMARY_LIST_ADAPTER.writeToParcel(modelObject.getConversationSummaries(), out, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(modelObject.getSellerPackageContent(), out, flags);
    TODO_STUB_LIST_ADAPTER.writeToParcel(modelObject.getTodos(), out, flags);
    CO_APPLICANT_PROFILE_PARCELABLE_ADAPTER.writeToParcel(modelObject.getCoApplicantProfile(), out, flags);
    TODO_STUB_LIST_ADAPTER.writeToParcel(modelObject.getCoappTodos(), out, flags);
    // These two go through Utils.readNullable/writeNullable with StaticAdapters.INTEGER_ADAPTER and StaticAdapters.BOOLEAN_ADAPTER. The reader must call Utils.readNullable/writeNullable with the same second
    // argument in the same position.
    Utils.writeNullable(modelObject.getAcceptedOfferId(), out, flags, StaticAdapters.INTEGER_ADAPTER);
    Utils.writeNullable(modelObject.getHasLien(), out, flags, StaticAdapters.BOOLEAN_ADAPTER);
  }

  @android.support.annotation.NonNull
  static final Parcelable.Creator<ListingNotification> CREATOR =
      new Parcelable.Creator<ListingNotification>() {
        @Override
        public ListingNotification createFromParcel(Parcel in) {
          // Reads the twenty slots in write order. The ints and doubles are positional, so
          // vehicleId and sellerId, or documentFee and extraFees, would trade values without error
          // if their order differed from writeToParcel.
          return new ListingNotification(
            in.readInt(),
in.readDouble(),
StaticAdapters.STRING_ADAPTER.readFromParcel(in),
StaticAdapters.STRING_ADAPTER.readFromParcel(in),
            in.readInt(),
            in.readInt(),
StaticAdapters.STRING_ADAPTER.readFromParcel(in),
StaticAdapters.STRING_ADAPTER.readFromParcel(in),
DATE_PARCEL_TYPE_ADAPTER.readFromParcel(in),
DATE_PARCEL_TYPE_ADAPTER.readFromParcel(in),
in.readDouble(),
in.readDouble(),
OFFER_LIST_ADAPTER.readFromParcel(in),
CONVERSATION_SUMMARY_LIST_ADAPTER.readFromParcel(in),
StaticAdapters.STRING_ADAPTER.readFromParcel(in),
TODO_STUB_LIST_ADAPTER.readFromParcel(in),
CO_APPLICANT_PROFILE_PARCELABLE_ADAPTER.readFromParcel(in),
TODO_STUB_LIST_ADAPTER.readFromParcel(in),
Utils.readNullable(in, StaticAdapters.INTEGER_ADAPTER),
Utils.readNullable(in, StaticAdapters.BOOLEAN_ADAPTER)
          );
        }

        @Override
        public ListingNotification[] newArray(int size) {
          // Returns an array of nulls of the requested size.
          return new ListingNotification[size];
        }
      };
}
