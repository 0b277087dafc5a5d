/*
 * Writes a MessageUser's id, name, profile image URL and verified flag into a Parcel and rebuilds
 * the MessageUser from those four slots in the same order.
 */
package com.prilelin.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelMessageUser {
  private PaperParcelMessageUser() {
  }

  @SuppressWarnings({"unchecked", "UnusedAssignment"})
  static void writeToParcel(@android.support.annotation.NonNull MessageUser modelObject, @android.support.annotation.NonNull Parcel out, int flags) {
    // The id goes through writeNullable and is read back with readNullable, so the two calls must
    // stay paired in the first slot.
    Utils.writeNullable(modelObject.getId(), out, flags, StaticAdapters.INTEGER_ADAPTER);
    StaticAdapters.STRING_ADAPTER.writeToParcel(modelObject.getName(), out, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(modelObject.getProfileImageUrl(), out, flags);
    // true becomes 1 and false becomes 0; the reader treats only 1 as true.
    out.writeInt(modelObject.getVerified() ? 1 : 0);
  }

  @android.support.annotation.NonNull
  static final Parcelable.Creator<MessageUser> CREATOR =
      new Parcelable.Creator<MessageUser>() {
        @Override
        public MessageUser createFromParcel(Parcel in) {
          return new MessageUser(
            Utils.readNullable(in, StaticAdapters.INTEGER_ADAPTER),
StaticAdapters.STRING_ADAPTER.readFromParcel(in),
StaticAdapters.STRING_ADAPTER.readFromParcel(in),
            in.readInt() == 1
          );
        }

        @Override
        public MessageUser[] newArray(int size) {
          // Returns an array of nulls of the requested size.
          return new MessageUser[size];
        }
      };
}
