/*
 * Serializes a ConversationSummaryMessage into a Parcel and rebuilds it. writeToParcel writes the
 * content, the creation date and the content type, and createFromParcel reads them in that order
 * into the constructor. Dates go through the project's DateParcelTypeAdapter and the enum through
 * PaperParcel's EnumAdapter, each held in a static field.
 */
package com.prilelin.api.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.prilelin.api.adapters.parcel.DateParcelTypeAdapter;

import java.util.Date;

import paperparcel.TypeAdapter;
import paperparcel.internal.EnumAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelConversationSummaryMessage {
  private PaperParcelConversationSummaryMessage() {
  }

  @NonNull
  static final Parcelable.Creator<ConversationSummaryMessage> CREATOR
    = new Parcelable.Creator<ConversationSummaryMessage>() {
    @NonNull
    @Override
    public ConversationSummaryMessage createFromParcel(
      @NonNull final Parcel parcel) {
      // Only the content type is wrapped with readNullable here and writeNullable in
      // writeToParcel, so it may be null. The string and date are passed to their adapters
      // directly. Each read must use the same wrapper and adapter as its write, or every later
      // value is read from the wrong place.
      return new ConversationSummaryMessage(
        StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
        DATE_PARCEL_TYPE_ADAPTER.readFromParcel(parcel),
        Utils.readNullable(parcel, MESSAGE_CONTENT_TYPE_ENUM_ADAPTER));
    }

    @NonNull
    @Override
    public ConversationSummaryMessage[] newArray(final int size) {
      return new ConversationSummaryMessage[size];
    }
  };

  final static TypeAdapter<Date> DATE_PARCEL_TYPE_ADAPTER =
    new DateParcelTypeAdapter();

  final static TypeAdapter<MessageContentType> MESSAGE_CONTENT_TYPE_ENUM_ADAPTER =
    new EnumAdapter<>(
      MessageContentType.class);

  static void writeToParcel(
    @NonNull final ConversationSummaryMessage value,
    @NonNull final Parcel dest,
    int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getContent(), dest, flags);
    DATE_PARCEL_TYPE_ADAPTER.writeToParcel(value.getCreatedAt(), dest, flags);
    Utils.writeNullable(value.getContentType(), dest, flags, MESSAGE_CONTENT_TYPE_ENUM_ADAPTER);
  }
}
