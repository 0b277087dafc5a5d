/*
 * Converts a ConversationSummary to and from an Android Parcel. writeToParcel writes six fields in
 * a fixed order, and CREATOR's createFromParcel reads them back in that same order to rebuild the
 * object through its constructor. Two static ParcelableAdapters handle the nested user and
 * last-message objects. Any field that is added or reordered must be changed in both methods
 * together.
 */
package com.prilelin.api.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.TypeAdapter;

final class PaperParcelConversationSummary {
  private PaperParcelConversationSummary() {
  }

  @NonNull
  static final Parcelable.Creator<ConversationSummary> CREATOR
    = new Parcelable.Creator<ConversationSummary>() {
    @NonNull
    @Override
    public ConversationSummary createFromParcel(
      @NonNull final Parcel parcel) {
      // Java evaluates arguments left to right, so each read takes the next value writeToParcel
      // wrote: id, other party, last message, vehicle id, headline, unread count.
      return new ConversationSummary(
        parcel.readInt(),
        MESSAGE_USER_PARCELABLE_ADAPTER.readFromParcel(parcel),
        CONVERSATION_SUMMARY_MESSAGE_PARCELABLE_ADAPTER.readFromParcel(parcel),
        parcel.readInt(),
        StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
        parcel.readInt());
    }

    @NonNull
    @Override
    public ConversationSummary[] newArray(final int size) {
      return new ConversationSummary[size];
    }
  };

  final static TypeAdapter<MessageUser> MESSAGE_USER_PARCELABLE_ADAPTER =
    new ParcelableAdapter<>(null);

  final static TypeAdapter<ConversationSummaryMessage> CONVERSATION_SUMMARY_MESSAGE_PARCELABLE_ADAPTER =
    new ParcelableAdapter<>(null);

  static void writeToParcel(
    @NonNull final ConversationSummary value,
    @NonNull final Parcel dest,
    int flags) {
    dest.writeInt(value.getId());
    MESSAGE_USER_PARCELABLE_ADAPTER.writeToParcel(value.getOtherParty(), dest, flags);
    CONVERSATION_SUMMARY_MESSAGE_PARCELABLE_ADAPTER.writeToParcel(value.getLastMessage(), dest,
      flags);
    dest.writeInt(value.getVehicleId());
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getHeadline(), dest, flags);
    dest.writeInt(value.getUnreadMessageCount());
  }
}
