/*
 * Moves a StockPhoto through a Parcel as two entries, the image type enum followed by the url
 * string, and createFromParcel reads them back in the order writeToParcel writes them.
 */
package com.prilelin.api.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.TypeAdapter;
import paperparcel.internal.EnumAdapter;
import paperparcel.internal.StaticAdapters;

final class PaperParcelStockPhoto {
  private PaperParcelStockPhoto() {
  }

  /**
   * Shared by both directions, so the enum is written and read by the same adapter; type comes
   * first in the stream, ahead of url.
   */
  static final TypeAdapter<ImageType> IMAGE_TYPE_ENUM_ADAPTER = new EnumAdapter<ImageType>(ImageType.class);

  @NonNull
  static final Parcelable.Creator<StockPhoto> CREATOR = new Parcelable.Creator<StockPhoto>() {
    @Override
    public StockPhoto createFromParcel(Parcel source) {
      ImageType type = IMAGE_TYPE_ENUM_ADAPTER.readFromParcel(source);
      String url = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      return new StockPhoto(
          type,
          url
      );
    }

    @Override
    public StockPhoto[] newArray(int size) {
      return new StockPhoto[size];
    }
  };

  static void writeToParcel(@NonNull StockPhoto value_, @NonNull Parcel parcel, int flags) {
    IMAGE_TYPE_ENUM_ADAPTER.writeToParcel(value_.getType(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value_.getUrl(), parcel, flags);
  }
}
