/*
 * Flattens a Document into a Parcel and restores it. writeToParcel writes the id, five strings and
 * the creation date, and createFromParcel reads the same seven values in the same order into the
 * constructor. The date goes through a DateParcelTypeAdapter held in a static field.
 */
package com.prilelin.api.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.prilelin.api.adapters.parcel.DateParcelTypeAdapter;

import java.util.Date;

import paperparcel.internal.StaticAdapters;
import paperparcel.TypeAdapter;

final class PaperParcelDocument {
  private PaperParcelDocument() {
  }

  @NonNull
  static final Parcelable.Creator<Document> CREATOR
    = new Parcelable.Creator<Document>() {
    @NonNull
    @Override
    public Document createFromParcel(
      @NonNull final Parcel parcel) {
      // The five string reads cannot be told apart by type, so only their position maps them to
      // type name, description, file name, content type and URL. Swapping two writes would
      // silently swap those fields rather than fail.
      return new Document(
        parcel.readInt(),
        StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
        StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
        StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
        StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
        StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
        DATE_PARCEL_TYPE_ADAPTER.readFromParcel(parcel));
    }

    @NonNull
    @Override
    public Document[] newArray(final int size) {
      return new Document[size];
    }
  };

  final static TypeAdapter<Date> DATE_PARCEL_TYPE_ADAPTER =
    new DateParcelTypeAdapter();

  static void writeToParcel(
    @NonNull final Document value,
    @NonNull final Parcel dest,
    int flags) {
    dest.writeInt(value.getId());
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getTypeName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getDescription(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getFileName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getContentType(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getUrl(), dest, flags);
    DATE_PARCEL_TYPE_ADAPTER.writeToParcel(value.getCreatedAt(), dest, flags);
  }
}
