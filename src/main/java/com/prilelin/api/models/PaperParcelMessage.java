/*
 * Converts a Message into a Parcel and back: an int id, a content string, a createdAt date, a
 * MessageUser sender and a MessageContentType. The static adapters below are shared by
 * writeToParcel and the CREATOR, which rebuilds the Message from the slots in write order.
 */
package com.prilelin.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.TypeAdapter;
import paperparcel.internal.EnumAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelMessage {
  private PaperParcelMessage() {
  }

  @SuppressWarnings("unused")
  static final TypeAdapter<java.util.Date> DATE_PARCEL_TYPE_ADAPTER = new com.prilelin.api.adapters.parcel.DateParcelTypeAdapter();

  @SuppressWarnings("unused")
  static final TypeAdapter<MessageUser> MESSAGE_USER_PARCELABLE_ADAPTER = new ParcelableAdapter(null);

  @SuppressWarnings("unused")
  static final TypeAdapter<MessageContentType> MESSAGE_CONTENT_TYPE_ENUM_ADAPTER = new EnumAdapter(MessageContentType.class);

  /**
   * Order is id, content, createdAt, sender, then contentType. contentType goes through Utils.readNullable/writeNullable, while
   * createdAt and sender call their adapters directly. createFromParcel uses the matching form for
   * each.
   */
  @SuppressWarnings({"unchecked", "UnusedAssignment"})
  static void writeToParcel(@android.support.annotation.NonNull Message modelObject, @android.support.annotation.NonNull Parcel out, int flags) {
    // The id is a raw int, unlike MessageUser's id, which goes through writeNullable.
    out.writeInt(modelObject.getId());
    StaticAdapters.STRING_ADAPTER.writeToParcel(modelObject.getContent(), out, flags);
    DATE_PARCEL_TYPE_ADAPTER.writeToParcel(modelObject.getCreatedAt(), out, flags);
    MESSAGE_USER_PARCELABLE_ADAPTER.writeToParcel(modelObject.getSender(), out, flags);
    Utils.writeNullable(modelObject.getContentType(), out, flags, MESSAGE_CONTENT_TYPE_ENUM_ADAPTER);
  }

  @android.support.annotation.NonNull
  static final Parcelable.Creator<Message> CREATOR =
      new Parcelable.Creator<Message>() {
        @Override
        public Message createFromParcel(Parcel in) {
          // Reads five slots in write order; the final readNullable pairs with the writeNullable
          // used for contentType.
          return new Message(
            in.readInt(),
StaticAdapters.STRING_ADAPTER.readFromParcel(in),
DATE_PARCEL_TYPE_ADAPTER.readFromParcel(in),
MESSAGE_USER_PARCELABLE_ADAPTER.readFromParcel(in),
Utils.readNullable(in, MESSAGE_CONTENT_TYPE_ENUM_ADAPTER)
          );
        }

        @Override
        public Message[] newArray(int size) {
          // Returns an array of nulls of the requested size.
          return new Message[size];
        }
      };
}
