/*
 * Parcels a PublicUser as an int id, two name strings, a transaction flag, a picture URL string
 * and a verified flag. It reads the six values back in that order to rebuild it. Both flags are
 * stored as int 1 or 0 and read as true only when equal to 1.
 */
package com.prilelin.api.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.internal.StaticAdapters;

final class PaperParcelPublicUser {

  @NonNull
  static final Parcelable.Creator<PublicUser> CREATOR = new Parcelable.Creator<PublicUser>() {

    @Override
    public PublicUser createFromParcel(Parcel source) {
      int id = source.readInt();
      String firstName = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // firstName and lastName both go through StaticAdapters.STRING_ADAPTER, so their order is all that keeps them apart.
      String lastName = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // This flag sits between two string reads. Moving it on one side alone would misalign the
      // strings around it.
      boolean hasActiveTransactions = source.readInt() == 1;
      String profilePictureUrl = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      boolean verified = source.readInt() == 1;

      return new PublicUser(
          id,
          firstName,
          lastName,
          hasActiveTransactions,
          profilePictureUrl,
          verified
      );
    }

    @Override
    public PublicUser[] newArray(int length) {
      return new PublicUser[length];
    }
  };

  private PaperParcelPublicUser() {
  }

  /**
   * Writes in the order createFromParcel reads. true becomes 1 and false becomes 0 for both flags.
   */
  static void writeToParcel(@NonNull PublicUser target, @NonNull Parcel dest, int flags) {
    dest.writeInt(target.getId());
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getFirstName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getLastName(), dest, flags);
    dest.writeInt(target.getHasActiveTransactions() ? 1 : 0);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getProfilePictureUrl(), dest, flags);
    dest.writeInt(target.getVerified() ? 1 : 0);
  }
}
