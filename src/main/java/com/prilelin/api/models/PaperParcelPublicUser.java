package com.prilelin.api.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.a.d;

final class PaperParcelPublicUser {

  @NonNull
  static final Parcelable.Creator<PublicUser> CREATOR = new Parcelable.Creator<PublicUser>() {

    @Override
    public PublicUser createFromParcel(Parcel source) {
      int id = source.readInt();
      String firstName = d.x.readFromParcel(source);
      // firstName and lastName both go through d.x, so their order is all that keeps them apart.
      String lastName = d.x.readFromParcel(source);
      // hasActiveTransactions sits between lastName and profilePictureUrl, and only 1 reads back
      // as true.
      boolean hasActiveTransactions = source.readInt() == 1;
      String profilePictureUrl = d.x.readFromParcel(source);
      // Only 1 reads as true; writeToParcel writes 1 or 0.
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

  static void writeToParcel(@NonNull PublicUser target, @NonNull Parcel dest, int flags) {
    dest.writeInt(target.getId());
    d.x.writeToParcel(target.getFirstName(), dest, flags);
    d.x.writeToParcel(target.getLastName(), dest, flags);
    dest.writeInt(target.getHasActiveTransactions() ? 1 : 0);
    d.x.writeToParcel(target.getProfilePictureUrl(), dest, flags);
    dest.writeInt(target.getVerified() ? 1 : 0);
  }
}
