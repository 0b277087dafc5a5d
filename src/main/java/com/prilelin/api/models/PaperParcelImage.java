package com.prilelin.api.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.prilelin.api.adapters.parcel.DateParcelTypeAdapter;

import java.util.Date;

import paperparcel.a.a_2;
import paperparcel.a.d;

/**
 * Holder pairing CREATOR with writeToParcel for Image; the private constructor prevents instances.
 */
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
      // Reads nine values in the order writeToParcel writes them. The int file size sits between
      // file name and content type, so dropping or moving it misaligns everything read after it.
      return new Image(
        parcel.readInt(),
        d.x.readFromParcel(parcel),
        IMAGE_TYPE_ENUM_ADAPTER.readFromParcel(parcel),
        d.x.readFromParcel(parcel),
        parcel.readInt(),
        d.x.readFromParcel(parcel),
        d.x.readFromParcel(parcel),
        d.x.readFromParcel(parcel),
        DATE_PARCEL_TYPE_ADAPTER.readFromParcel(parcel));
    }

    @NonNull
    @Override
    public Image[] newArray(final int size) {
      return new Image[size];
    }
  };

  final static paperparcel.a_2<ImageType> IMAGE_TYPE_ENUM_ADAPTER =
    new a_2<>(
      ImageType.class);

  final static paperparcel.a_2<Date> DATE_PARCEL_TYPE_ADAPTER =
    new DateParcelTypeAdapter();

  /**
   * The write order here defines the layout that CREATOR reads back. Changing one side means
   * changing the other.
   */
  static void writeToParcel(
    @NonNull final Image value,
    @NonNull final Parcel dest,
    int flags) {
    dest.writeInt(value.getId());
    d.x.writeToParcel(value.getImageTypeName(), dest, flags);
    IMAGE_TYPE_ENUM_ADAPTER.writeToParcel(value.getImageType(), dest, flags);
    d.x.writeToParcel(value.getFileName(), dest, flags);
    dest.writeInt(value.getFileSize());
    d.x.writeToParcel(value.getContentType(), dest, flags);
    d.x.writeToParcel(value.getPathSmall(), dest, flags);
    d.x.writeToParcel(value.getPathLarge(), dest, flags);
    DATE_PARCEL_TYPE_ADAPTER.writeToParcel(value.getCreatedAt(), dest, flags);
  }
}
