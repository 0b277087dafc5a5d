/*
 * Parcels a FinalChecklist as its finished flag followed by its list of items, and reads them back
 * in the same order into the constructor. The flag is written as 1 or 0 and read with == 1. The
 * items go through a ListAdapter built on a ParcelableAdapter for FinalChecklistItem.
 */
package com.prilelin.api.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import java.util.List;

import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.TypeAdapter;

final class PaperParcelFinalChecklist {
  private PaperParcelFinalChecklist() {
  }

  @NonNull
  static final Parcelable.Creator<FinalChecklist> CREATOR
    = new Parcelable.Creator<FinalChecklist>() {
    @NonNull
    @Override
    public FinalChecklist createFromParcel(
      @NonNull final Parcel parcel) {
      return new FinalChecklist(
        parcel.readInt() == 1,
        FINAL_CHECKLIST_ITEM_LIST_ADAPTER.readFromParcel(parcel));
    }

    @NonNull
    @Override
    public FinalChecklist[] newArray(final int size) {
      return new FinalChecklist[size];
    }
  };

  final static TypeAdapter<FinalChecklistItem> FINAL_CHECKLIST_ITEM_PARCELABLE_ADAPTER =
    new ParcelableAdapter<>(null);

  /**
   * This field must stay below FINAL_CHECKLIST_ITEM_PARCELABLE_ADAPTER because its initializer
   * uses that field. Static fields initialize top to bottom, so moving it above would be an
   * illegal forward reference.
   */
  final static TypeAdapter<List<FinalChecklistItem>> FINAL_CHECKLIST_ITEM_LIST_ADAPTER =
    new ListAdapter<>(
      FINAL_CHECKLIST_ITEM_PARCELABLE_ADAPTER);

  static void writeToParcel(
    @NonNull final FinalChecklist value,
    @NonNull final Parcel dest,
    int flags) {
    dest.writeInt(value.getFinished() ? 1 : 0);
    FINAL_CHECKLIST_ITEM_LIST_ADAPTER.writeToParcel(value.getFinalChecklistItems(), dest,
      flags);
  }
}
