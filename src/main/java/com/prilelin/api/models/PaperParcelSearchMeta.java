/*
 * Copies a SearchMeta's page, perPage and total to and from a Parcel as three raw ints in that
 * order. For example, writing page=2, perPage=20 and total=45 stores 2, 20, 45, and
 * createFromParcel rebuilds the same value only because it reads them in that order.
 */
package com.prilelin.api.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

final class PaperParcelSearchMeta {
  private PaperParcelSearchMeta() {
  }

  @NonNull
  static final Parcelable.Creator<SearchMeta> CREATOR = new Parcelable.Creator<SearchMeta>() {
    @Override
    public SearchMeta createFromParcel(Parcel source) {
      int page = source.readInt();
      int perPage = source.readInt();
      int total = source.readInt();
      return new SearchMeta(
          page,
          perPage,
          total
      );
    }

    @Override
    public SearchMeta[] newArray(int size) {
      return new SearchMeta[size];
    }
  };

  static void writeToParcel(@NonNull SearchMeta value_, @NonNull Parcel parcel, int flags) {
    parcel.writeInt(value_.getPage());
    parcel.writeInt(value_.getPerPage());
    parcel.writeInt(value_.getTotal());
  }
}
