package com.prilelin.api.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import java.util.List;

import paperparcel.a.b_2;
import paperparcel.a.c_2;
import paperparcel.a.d;
import paperparcel.a_2;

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
      // Reads id, headline, full vehicle image, then the document list, in the same order
      // writeToParcel uses.
      return new LegalFile(
        parcel.readInt(),
        d.x.readFromParcel(parcel),
        d.x.readFromParcel(parcel),
        DOCUMENT_LIST_ADAPTER.readFromParcel(parcel));
    }

    @NonNull
    @Override
    public LegalFile[] newArray(final int size) {
      return new LegalFile[size];
    }
  };

  final static a_2<Document> DOCUMENT_PARCELABLE_ADAPTER =
    new c_2<>(null);

  /**
   * Built from DOCUMENT_PARCELABLE_ADAPTER, which must be declared first. Java rejects this
   * initializer reading a static field declared below it.
   */
  final static a_2<List<Document>> DOCUMENT_LIST_ADAPTER =
    new b_2<>(
      DOCUMENT_PARCELABLE_ADAPTER);

  static void writeToParcel(
    @NonNull final LegalFile value,
    @NonNull final Parcel dest,
    int flags) {
    dest.writeInt(value.getId());
    d.x.writeToParcel(value.getHeadline(), dest, flags);
    d.x.writeToParcel(value.getVehicleImageFull(), dest, flags);
    DOCUMENT_LIST_ADAPTER.writeToParcel(value.getDocuments(), dest, flags);
  }
}
