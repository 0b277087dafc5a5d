package com.prilelin.api.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.a.d;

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
      // The amount sits between description and help title as a double, which takes 8 bytes.
      // Reading it as anything else would misalign both help fields that follow.
      return new Fee(
        d.x.readFromParcel(parcel),
        parcel.readDouble(),
        d.x.readFromParcel(parcel),
        d.x.readFromParcel(parcel));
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
    d.x.writeToParcel(value.getDescription(), dest, flags);
    dest.writeDouble(value.getAmount());
    d.x.writeToParcel(value.getHelpTitle(), dest, flags);
    d.x.writeToParcel(value.getHelpContent(), dest, flags);
  }
}
