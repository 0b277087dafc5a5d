/*
 * Flattens an Option into a Parcel as an id, a name, three nullable doubles and an inverse flag,
 * and rebuilds it by reading those six values back in that order. The nullable doubles take the
 * Utils.readNullable/writeNullable path. Each one costs a presence marker, plus the value when
 * present.
 */
package com.prilelin.api.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelOption {

  @NonNull
  static final Parcelable.Creator<Option> CREATOR = new Parcelable.Creator<Option>() {

    @Override
    public Option createFromParcel(Parcel source) {
      int id = source.readInt();
      String name = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // A null average writes only the marker. The read sees the marker and returns null without
      // consuming a double, which keeps clean and rough aligned.
      Double average = Utils.readNullable(source, StaticAdapters.DOUBLE_ADAPTER);
      Double clean = Utils.readNullable(source, StaticAdapters.DOUBLE_ADAPTER);
      // average, clean and rough share StaticAdapters.DOUBLE_ADAPTER, so they must keep this order on both sides or their
      // values swap silently.
      Double rough = Utils.readNullable(source, StaticAdapters.DOUBLE_ADAPTER);
      // inverse is true only when the stored int equals 1.
      boolean inverse = source.readInt() == 1;

      return new Option(
          id,
          name,
          average,
          clean,
          rough,
          inverse
      );
    }

    @Override
    public Option[] newArray(int length) {
      return new Option[length];
    }
  };

  private PaperParcelOption() {
  }

  /**
   * Uses the same six-step order as createFromParcel. Changing one side alone corrupts every field
   * after the change.
   */
  static void writeToParcel(@NonNull Option target, @NonNull Parcel dest, int flags) {
    dest.writeInt(target.getId());
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getName(), dest, flags);
    Utils.writeNullable(target.getAverage(), dest, flags, StaticAdapters.DOUBLE_ADAPTER);
    Utils.writeNullable(target.getClean(), dest, flags, StaticAdapters.DOUBLE_ADAPTER);
    Utils.writeNullable(target.getRough(), dest, flags, StaticAdapters.DOUBLE_ADAPTER);
    dest.writeInt(target.getInverse() ? 1 : 0);
  }
}
