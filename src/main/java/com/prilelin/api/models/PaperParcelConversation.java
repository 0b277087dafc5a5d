package com.prilelin.api.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import java.util.List;

import paperparcel.a.b_2;
import paperparcel.a.c_2;
import paperparcel.a_2;

/**
 * Parcel helper for Conversation. The other party and the messages each use their own c_2 adapter,
 * and the message adapter is wrapped by b_2 for the list.
 */
final class PaperParcelConversation {
  private PaperParcelConversation() {
  }

  static final a_2<MessageUser> MESSAGE_USER_PARCELABLE_ADAPTER = new c_2<MessageUser>(null);

  static final a_2<Message> MESSAGE_PARCELABLE_ADAPTER = new c_2<Message>(null);

  static final a_2<List<Message>> MESSAGE_LIST_ADAPTER = new b_2<Message>(MESSAGE_PARCELABLE_ADAPTER);

  @NonNull
  static final Parcelable.Creator<Conversation> CREATOR = new Parcelable.Creator<Conversation>() {
    @Override
    public Conversation createFromParcel(Parcel parcel) {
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

  /**
   * The order is id, other party, then messages. The creator reads them the same way, so a change
   * here needs the matching change there.
   */
  static void writeToParcel(@NonNull Conversation value, @NonNull Parcel dest, int flags) {
    dest.writeInt(value.getId());
    MESSAGE_USER_PARCELABLE_ADAPTER.writeToParcel(value.getOtherParty(), dest, flags);
    MESSAGE_LIST_ADAPTER.writeToParcel(value.getMessages(), dest, flags);
  }
}
