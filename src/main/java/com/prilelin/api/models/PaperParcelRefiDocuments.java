/*
 * Turns a RefiDocuments value into a flat run of Parcel entries and rebuilds it from one.
 * writeToParcel appends the id, headline, thumbnail, the two dates and the documents list in that
 * order. CREATOR.createFromParcel reads them back in the same order and passes them to the
 * RefiDocuments constructor. Both sides share the static adapters, so a field that is added or
 * moved must change in both methods at the same position.
 */
package com.prilelin.api.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.prilelin.api.adapters.parcel.DateParcelTypeAdapter;

import java.util.Date;
import java.util.List;

import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.TypeAdapter;

final class PaperParcelRefiDocuments {
  private PaperParcelRefiDocuments() {
  }

  static final TypeAdapter<Date> DATE_PARCEL_TYPE_ADAPTER = new DateParcelTypeAdapter();

  static final TypeAdapter<Document> DOCUMENT_PARCELABLE_ADAPTER = new ParcelableAdapter<Document>(null);

  /**
   * Built from DOCUMENT_PARCELABLE_ADAPTER, so it must stay below that field: static fields
   * initialise in textual order, and if it were moved above, the list adapter would receive null.
   */
  static final TypeAdapter<List<Document>> DOCUMENT_LIST_ADAPTER = new ListAdapter<Document>(DOCUMENT_PARCELABLE_ADAPTER);

  @NonNull
  static final Parcelable.Creator<RefiDocuments> CREATOR = new Parcelable.Creator<RefiDocuments>() {
    @Override
    public RefiDocuments createFromParcel(Parcel source) {
      int id = source.readInt();
      String headline = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String thumbnail = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      Date createdAt = DATE_PARCEL_TYPE_ADAPTER.readFromParcel(source);
      Date updatedAt = DATE_PARCEL_TYPE_ADAPTER.readFromParcel(source);
      // The list is read directly, not through Utils.readNullable, to mirror the writer's last
      // line, which uses the adapter directly too.
      List<Document> documents = DOCUMENT_LIST_ADAPTER.readFromParcel(source);
      return new RefiDocuments(
          id,
          headline,
          thumbnail,
          createdAt,
          updatedAt,
          documents
      );
    }

    @Override
    public RefiDocuments[] newArray(int size) {
      return new RefiDocuments[size];
    }
  };

  static void writeToParcel(@NonNull RefiDocuments value_, @NonNull Parcel parcel, int flags) {
    parcel.writeInt(value_.getId());
    StaticAdapters.STRING_ADAPTER.writeToParcel(value_.getHeadline(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value_.getThumbnail(), parcel, flags);
    DATE_PARCEL_TYPE_ADAPTER.writeToParcel(value_.getCreatedAt(), parcel, flags);
    DATE_PARCEL_TYPE_ADAPTER.writeToParcel(value_.getUpdatedAt(), parcel, flags);
    DOCUMENT_LIST_ADAPTER.writeToParcel(value_.getDocuments(), parcel, flags);
  }
}
