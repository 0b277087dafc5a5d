/*
 * Writes a LegalDocument's version number and content string into a Parcel and restores them in
 * that order through CREATOR.
 */
package com.prilelin.api.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.internal.StaticAdapters;

final class PaperParcelLegalDocument {
  private PaperParcelLegalDocument() {
  }

  @NonNull
  static final Parcelable.Creator<LegalDocument> CREATOR
    = new Parcelable.Creator<LegalDocument>() {
    @NonNull
    @Override
    public LegalDocument createFromParcel(
      @NonNull final Parcel parcel) {
      // The int version is read before the content because writeToParcel writes it first.
      // Reversing only one side would misread both values.
      return new LegalDocument(
        parcel.readInt(),
        StaticAdapters.STRING_ADAPTER.readFromParcel(parcel));
    }

    @NonNull
    @Override
    public LegalDocument[] newArray(final int size) {
      return new LegalDocument[size];
    }
  };

  static void writeToParcel(
    @NonNull final LegalDocument value,
    @NonNull final Parcel dest,
    int flags) {
    dest.writeInt(value.getVersion());
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getContent(), dest, flags);
  }
}
