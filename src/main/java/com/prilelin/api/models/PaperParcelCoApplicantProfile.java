/*
 * Writes a CoApplicantProfile to a Parcel as an id, six name-related strings, an email-confirmed
 * flag and a picture URL. CREATOR reads those nine values back in the same order to construct it.
 */
package com.prilelin.api.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.internal.StaticAdapters;

final class PaperParcelCoApplicantProfile {
  private PaperParcelCoApplicantProfile() {
  }

  @NonNull
  static final Parcelable.Creator<CoApplicantProfile> CREATOR = new Parcelable.Creator<CoApplicantProfile>() {
    @Override
    public CoApplicantProfile createFromParcel(Parcel parcel) {
      // Six consecutive string reads fill title, first, middle, last, legal name and initials
      // purely by position. Inserting a string field on one side only would shift every name after
      // it.
      return new CoApplicantProfile(
          parcel.readInt(),
          StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
          StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
          StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
          StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
          StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
          StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
          (parcel.readInt() == 1),
          StaticAdapters.STRING_ADAPTER.readFromParcel(parcel)
      );
    }

    @Override
    public CoApplicantProfile[] newArray(int size) {
      return new CoApplicantProfile[size];
    }
  };

  static void writeToParcel(@NonNull CoApplicantProfile value, @NonNull Parcel dest, int flags) {
    dest.writeInt(value.getId());
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getTitle(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getFirstName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getMiddleName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getLastName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getLegalName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getInitials(), dest, flags);
    // The email flag becomes 1 or 0 here and is decoded as readInt() == 1, so it must remain
    // eighth, just before the picture URL.
    dest.writeInt(value.getEmail_confirmed() ? 1: 0);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getProfilePictureUrl(), dest, flags);
  }
}
