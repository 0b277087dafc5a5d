/*
 * Writes an AndroidConfiguration to a Parcel as two strings and a flag, and CREATOR reads the same
 * three values back in the same order to build a new instance.
 */
package com.prilelin.api.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.internal.StaticAdapters;

final class PaperParcelAndroidConfiguration {
  private PaperParcelAndroidConfiguration() {
  }

  @NonNull
  static final Parcelable.Creator<AndroidConfiguration> CREATOR = new Parcelable.Creator<AndroidConfiguration>() {
    @Override
    public AndroidConfiguration createFromParcel(Parcel parcel) {
      return new AndroidConfiguration(
          StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
          StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
          (parcel.readInt() == 1)
      );
    }

    @Override
    public AndroidConfiguration[] newArray(int size) {
      return new AndroidConfiguration[size];
    }
  };

  static void writeToParcel(@NonNull AndroidConfiguration value, @NonNull Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getMinAndroidApp(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getAndroidUpgradeReason(), dest, flags);
    // The flag is stored as 1 or 0 and read back as readInt() == 1, so it must stay the third
    // value to line up with the creator.
    dest.writeInt(value.getAndroidCprEnabled() ? 1: 0);
  }
}
