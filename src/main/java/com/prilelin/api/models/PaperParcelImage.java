/*
 * Parcels an Image as nine values: id, type name, image type, file name, file size, content type,
 * small path, large path and creation date. createFromParcel reads them back in that order into
 * the Image constructor. The enum and the date each have a static adapter, while the ints are
 * written directly to the Parcel.
 */
package com.prilelin.api.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.prilelin.api.adapters.parcel.DateParcelTypeAdapter;

import java.util.Date;

import paperparcel.TypeAdapter;
import paperparcel.internal.EnumAdapter;
import paperparcel.internal.StaticAdapters;

final class PaperParcelImage {
  private PaperParcelImage() {
  }

  @NonNull
  static final Parcelable.Creator<Image> CREATOR
    = new Parcelable.Creator<Image>() {
    @NonNull
    @Override
    public Image createFromParcel(
      @NonNull final Parcel parcel) {
      // The type-name string and the ImageType enum are separate fields, so each must keep its own
      // position. The second readInt is the file size, which is written between the file name and
      // the content type.
      return new Image(
        parcel.readInt(),
        StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
        IMAGE_TYPE_ENUM_ADAPTER.readFromParcel(parcel),
        StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
        parcel.readInt(),
        StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
        StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
        StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
        DATE_PARCEL_TYPE_ADAPTER.readFromParcel(parcel));
    }

    @NonNull
    @Override
    public Image[] newArray(final int size) {
      return new Image[size];
    }
  };

  final static TypeAdapter<ImageType> IMAGE_TYPE_ENUM_ADAPTER =
    new EnumAdapter<>(
      ImageType.class);

  final static TypeAdapter<Date> DATE_PARCEL_TYPE_ADAPTER =
    new DateParcelTypeAdapter();

  static void writeToParcel(
    @NonNull final Image value,
    @NonNull final Parcel dest,
    int flags) {
    dest.writeInt(value.getId());
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getImageTypeName(), dest, flags);
    IMAGE_TYPE_ENUM_ADAPTER.writeToParcel(value.getImageType(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getFileName(), dest, flags);
    // The file size is a primitive int written raw, and it is the only numeric field besides the
    // id.
    dest.writeInt(value.getFileSize());
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getContentType(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getPathSmall(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getPathLarge(), dest, flags);
    DATE_PARCEL_TYPE_ADAPTER.writeToParcel(value.getCreatedAt(), dest, flags);
  }
}
