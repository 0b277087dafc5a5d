/*
 * Sends a Conversation through a Parcel as an int id, the other party and the message list.
 * CREATOR reads the three values in that order to rebuild it.
 */
package com.prilelin.api.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import java.util.List;

import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.TypeAdapter;

/**
 * Parcel helper for Conversation. The other party and the messages each use their own ParcelableAdapter adapter,
 * and the message adapter is wrapped by ListAdapter for the list.
 */
final class PaperParcelConversation {
  private PaperParcelConversation() {
  }

  static final TypeAdapter<MessageUser> MESSAGE_USER_PARCELABLE_ADAPTER = new ParcelableAdapter<MessageUser>(null);

  /**
   * Declared before the list adapter because static fields initialize top to bottom and the list
   * adapter captures this one when it is built.
   */
  static final TypeAdapter<Message> MESSAGE_PARCELABLE_ADAPTER = new ParcelableAdapter<Message>(null);

  static final TypeAdapter<List<Message>> MESSAGE_LIST_ADAPTER = new ListAdapter<Message>(MESSAGE_PARCELABLE_ADAPTER);

  @NonNull
  static final Parcelable.Creator<Conversation> CREATOR = new Parcelable.Creator<Conversation>() {
    @Override
    public Conversation createFromParcel(Parcel parcel) {
      // The id is a raw int, while the other party and the message list each go through their own
      // adapter, matching the writes in writeToParcel one for one.
      return new Conversation(
          parcel.readInt(),
          MESSAGE_USER_PARCELABLE_ADAPTER.readFromParcel(parcel),
          MESSAGE_LIST_ADAPTER.readFromParcel(parcel)
      );
    }

    @Override
    public Conversation[] newArray(int size) {
      return new Conversation[size];
    }
  };

  static void writeToParcel(@NonNull Conversation value, @NonNull Parcel dest, int flags) {
    dest.writeInt(value.getId());
    MESSAGE_USER_PARCELABLE_ADAPTER.writeToParcel(value.getOtherParty(), dest, flags);
    MESSAGE_LIST_ADAPTER.writeToParcel(value.getMessages(), dest, flags);
  }
}
