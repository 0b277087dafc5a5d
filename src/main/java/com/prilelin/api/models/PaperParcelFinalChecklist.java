package com.prilelin.api.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import java.util.List;

import paperparcel.a.b_2;
import paperparcel.a.c_2;
import paperparcel.a_2;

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
      // The finished flag comes first (1 means true), then the item list, matching the order in
      // writeToParcel.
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

  final static a_2<FinalChecklistItem> FINAL_CHECKLIST_ITEM_PARCELABLE_ADAPTER =
    new c_2<>(null);

  /**
   * Must stay below FINAL_CHECKLIST_ITEM_PARCELABLE_ADAPTER, because its initializer uses that
   * field. Java rejects a forward reference to a static field there.
   */
  final static a_2<List<FinalChecklistItem>> FINAL_CHECKLIST_ITEM_LIST_ADAPTER =
    new b_2<>(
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
