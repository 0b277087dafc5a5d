/*
 * Writes a Fee's description, amount, help title and help content to a Parcel and reads them back
 * in that order for the Fee constructor.
 */
package com.prilelin.api.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.internal.StaticAdapters;

final class PaperParcelFee {
  private PaperParcelFee() {
  }

  @NonNull
  static final Parcelable.Creator<Fee> CREATOR
    = new Parcelable.Creator<Fee>() {
    @NonNull
    @Override
    public Fee createFromParcel(
      @NonNull final Parcel parcel) {
      // The amount is a primitive double placed between strings. readDouble must stay second,
      // matching writeDouble in writeToParcel, or the strings that follow are read from the wrong
      // bytes.
      return new Fee(
        StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
        parcel.readDouble(),
        StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
        StaticAdapters.STRING_ADAPTER.readFromParcel(parcel));
    }

    @NonNull
    @Override
    public Fee[] newArray(final int size) {
      return new Fee[size];
    }
  };

  static void writeToParcel(
    @NonNull final Fee value,
    @NonNull final Parcel dest,
    int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getDescription(), dest, flags);
    dest.writeDouble(value.getAmount());
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getHelpTitle(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getHelpContent(), dest, flags);
  }
}
