/*
 * Carries an AuthToken across a Parcel. writeToParcel writes the access token, refresh token,
 * expiry and creation value, and CREATOR reads them in that order into the constructor.
 */
package com.prilelin.api.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.internal.StaticAdapters;

final class PaperParcelAuthToken {
  private PaperParcelAuthToken() {
  }

  @NonNull
  static final Parcelable.Creator<AuthToken> CREATOR = new Parcelable.Creator<AuthToken>() {
    @Override
    public AuthToken createFromParcel(Parcel parcel) {
      return new AuthToken(
          StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
          StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
          parcel.readLong(),
          StaticAdapters.STRING_ADAPTER.readFromParcel(parcel)
      );
    }

    @Override
    public AuthToken[] newArray(int size) {
      return new AuthToken[size];
    }
  };

  static void writeToParcel(@NonNull AuthToken value, @NonNull Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getAccessToken(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getRefreshToken(), dest, flags);
    // The expiry is the only long and sits between strings. It must be read with readLong at the
    // third position, or every later read shifts.
    dest.writeLong(value.getExpiresIn());
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCreatedAt(), dest, flags);
  }
}
