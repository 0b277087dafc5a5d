package com.prilelin.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.a.d;
import paperparcel.a.e;

final class PaperParcelMessageUser {
  private PaperParcelMessageUser() {
  }

  /**
   * Order is id, name, profile image URL, then verified stored as 1 or 0.
   */
  @SuppressWarnings({"unchecked", "UnusedAssignment"})
  static void writeToParcel(@android.support.annotation.NonNull MessageUser modelObject, @android.support.annotation.NonNull Parcel out, int flags) {
    e.a(modelObject.getId(), out, flags, d.a);
    d.x.writeToParcel(modelObject.getName(), out, flags);
    d.x.writeToParcel(modelObject.getProfileImageUrl(), out, flags);
    out.writeInt(modelObject.getVerified() ? 1 : 0);
  }

  @android.support.annotation.NonNull
  static final Parcelable.Creator<MessageUser> CREATOR =
      new Parcelable.Creator<MessageUser>() {
        @Override
        public MessageUser createFromParcel(Parcel in) {
          // Only a stored 1 reads back as verified. Any other int yields false.
          return new MessageUser(
            e.a(in, d.a),
d.x.readFromParcel(in),
d.x.readFromParcel(in),
            in.readInt() == 1
          );
        }

        @Override
        public MessageUser[] newArray(int size) {
          return new MessageUser[size];
        }
      };
}
