/*
 * Flattens a Verification into a Parcel as its type string followed by its status enum, and
 * CREATOR reads the two back in that order to call the two-argument constructor.
 */
package com.prilelin.api.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.TypeAdapter;
import paperparcel.internal.EnumAdapter;
import paperparcel.internal.StaticAdapters;

final class PaperParcelVerification {
  private PaperParcelVerification() {
  }

  /**
   * One adapter instance serves both reading and writing for the VerificationStatus field.
   */
  static final TypeAdapter<VerificationStatus> VERIFICATION_STATUS_ENUM_ADAPTER = new EnumAdapter<>(VerificationStatus.class);

  @NonNull static final Parcelable.Creator<Verification> CREATOR = new Parcelable.Creator<Verification>() {
    @Override public Verification createFromParcel(Parcel parcel) {
      // The read order must mirror writeToParcel: the string comes first, then the status.
      String typeString = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      VerificationStatus status = VERIFICATION_STATUS_ENUM_ADAPTER.readFromParcel(parcel);
      return new Verification(typeString, status);
    }

    @Override public Verification[] newArray(int size) {
      return new Verification[size];
    }
  };

  static void writeToParcel(@NonNull Verification value, @NonNull Parcel parcel, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getTypeString(), parcel, flags);
    VERIFICATION_STATUS_ENUM_ADAPTER.writeToParcel(value.getStatus(), parcel, flags);
  }
}
