package com.prilelin.api.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.a.d;
import paperparcel.a.e;

/**
 * Reads the fields in the same order writeToParcel writes them.
 */
final class PaperParcelOption {

  @NonNull
  static final Parcelable.Creator<Option> CREATOR = new Parcelable.Creator<Option>() {

    @Override
    public Option createFromParcel(Parcel source) {
      int id = source.readInt();
      String name = d.x.readFromParcel(source);
      Double average = e.a(source, d.c);
      Double clean = e.a(source, d.c);
      // average, clean and rough share d.c, so they must keep this order on both sides or their
      // values swap silently.
      Double rough = e.a(source, d.c);
      // Only 1 reads as true; writeToParcel writes 1 or 0.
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

  static void writeToParcel(@NonNull Option target, @NonNull Parcel dest, int flags) {
    dest.writeInt(target.getId());
    d.x.writeToParcel(target.getName(), dest, flags);
    e.a(target.getAverage(), dest, flags, d.c);
    e.a(target.getClean(), dest, flags, d.c);
    e.a(target.getRough(), dest, flags, d.c);
    dest.writeInt(target.getInverse() ? 1 : 0);
  }
}
