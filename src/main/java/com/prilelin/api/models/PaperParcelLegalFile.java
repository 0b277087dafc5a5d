/*
 * Parcels a LegalFile as its id, headline, full vehicle image string and list of Documents, then
 * rebuilds it from those values in the same order. The document list goes through a ListAdapter,
 * and each element is handled by a ParcelableAdapter for Document.
 */
package com.prilelin.api.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import java.util.List;

import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.TypeAdapter;

final class PaperParcelLegalFile {
  private PaperParcelLegalFile() {
  }

  @NonNull
  static final Parcelable.Creator<LegalFile> CREATOR
    = new Parcelable.Creator<LegalFile>() {
    @NonNull
    @Override
    public LegalFile createFromParcel(
      @NonNull final Parcel parcel) {
      return new LegalFile(
        parcel.readInt(),
        StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
        StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
        DOCUMENT_LIST_ADAPTER.readFromParcel(parcel));
    }

    @NonNull
    @Override
    public LegalFile[] newArray(final int size) {
      return new LegalFile[size];
    }
  };

  final static TypeAdapter<Document> DOCUMENT_PARCELABLE_ADAPTER =
    new ParcelableAdapter<>(null);

  /**
   * This field is declared after DOCUMENT_PARCELABLE_ADAPTER because its initializer uses that
   * field. Static fields initialize top to bottom, so moving it above would be an illegal forward
   * reference.
   */
  final static TypeAdapter<List<Document>> DOCUMENT_LIST_ADAPTER =
    new ListAdapter<>(
      DOCUMENT_PARCELABLE_ADAPTER);

  static void writeToParcel(
    @NonNull final LegalFile value,
    @NonNull final Parcel dest,
    int flags) {
    dest.writeInt(value.getId());
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getHeadline(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getVehicleImageFull(), dest, flags);
    DOCUMENT_LIST_ADAPTER.writeToParcel(value.getDocuments(), dest, flags);
  }
}
