package com.prilelin.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.a.a_2;
import paperparcel.a.c_2;
import paperparcel.a.d;
import paperparcel.a.e;

final class PaperParcelMessage {
  private PaperParcelMessage() {
  }

  @SuppressWarnings("unused")
  static final paperparcel.a_2<java.util.Date> DATE_PARCEL_TYPE_ADAPTER = new com.prilelin.api.adapters.parcel.DateParcelTypeAdapter();

  @SuppressWarnings("unused")
  static final paperparcel.a_2<MessageUser> MESSAGE_USER_PARCELABLE_ADAPTER = new c_2(null);

  @SuppressWarnings("unused")
  static final paperparcel.a_2<MessageContentType> MESSAGE_CONTENT_TYPE_ENUM_ADAPTER = new a_2(MessageContentType.class);

  /**
   * Order is id, content, createdAt, sender, then contentType. contentType goes through e.a, while
   * createdAt and sender call their adapters directly. createFromParcel uses the matching form for
   * each.
   */
  @SuppressWarnings({"unchecked", "UnusedAssignment"})
  static void writeToParcel(@android.support.annotation.NonNull Message modelObject, @android.support.annotation.NonNull Parcel out, int flags) {
    out.writeInt(modelObject.getId());
    d.x.writeToParcel(modelObject.getContent(), out, flags);
    DATE_PARCEL_TYPE_ADAPTER.writeToParcel(modelObject.getCreatedAt(), out, flags);
    MESSAGE_USER_PARCELABLE_ADAPTER.writeToParcel(modelObject.getSender(), out, flags);
    e.a(modelObject.getContentType(), out, flags, MESSAGE_CONTENT_TYPE_ENUM_ADAPTER);
  }

  @android.support.annotation.NonNull
  static final Parcelable.Creator<Message> CREATOR =
      new Parcelable.Creator<Message>() {
        @Override
        public Message createFromParcel(Parcel in) {
          // Argument order mirrors writeToParcel and the Message constructor.
          return new Message(
            in.readInt(),
d.x.readFromParcel(in),
DATE_PARCEL_TYPE_ADAPTER.readFromParcel(in),
MESSAGE_USER_PARCELABLE_ADAPTER.readFromParcel(in),
e.a(in, MESSAGE_CONTENT_TYPE_ENUM_ADAPTER)
          );
        }

        @Override
        public Message[] newArray(int size) {
          return new Message[size];
        }
      };
}
