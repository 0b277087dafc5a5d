/*
 * Writes an Offer.User as an int id, three strings and a verified flag. The CREATOR reads the same
 * five values back in the same order and calls the Offer.User constructor with them. The strings
 * pass through StaticAdapters.STRING_ADAPTER in both directions.
 */
package com.prilelin.api.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.internal.StaticAdapters;

/**
 * The three strings all go through StaticAdapters.STRING_ADAPTER. Their order on both sides is the only thing that decides
 * which value lands in which field.
 */
final class PaperParcelOffer_User {

  @NonNull
  static final Parcelable.Creator<Offer.User> CREATOR = new Parcelable.Creator<Offer.User>() {

    @Override
    public Offer.User createFromParcel(Parcel source) {
      int id = source.readInt();
      String abbreviatedName = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String initials = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String profileImageUrl = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // verified is stored as int 1 or 0. The read compares against 1, so it is true only when
      // exactly 1 was written.
      boolean verified = source.readInt() == 1;

      return new Offer.User(
          id,
          abbreviatedName,
          initials,
          profileImageUrl,
          verified
      );
    }

    @Override
    public Offer.User[] newArray(int length) {
      return new Offer.User[length];
    }
  };

  private PaperParcelOffer_User() {
  }

  /**
   * Writes the five values in constructor order. The parcel carries no field names, only the
   * values themselves.
   */
  static void writeToParcel(@NonNull Offer.User target, @NonNull Parcel dest, int flags) {
    dest.writeInt(target.getId());
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getAbbreviatedName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getInitials(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getProfileImageUrl(), dest, flags);
    dest.writeInt(target.getVerified() ? 1 : 0);
  }
}
