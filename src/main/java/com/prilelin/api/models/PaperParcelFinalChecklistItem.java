package com.prilelin.api.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.a.a_2;
import paperparcel.a.d;

final class PaperParcelFinalChecklistItem {
  private PaperParcelFinalChecklistItem() {
  }

  @NonNull
  static final Parcelable.Creator<FinalChecklistItem> CREATOR
    = new Parcelable.Creator<FinalChecklistItem>() {
    @NonNull
    @Override
    public FinalChecklistItem createFromParcel(
      @NonNull final Parcel parcel) {
      // Order: id, item type, seller finished, buyer finished, then task name, title and content.
      // The two flags are ints where only 1 means true. Swapping their writes would swap seller
      // and buyer without any error.
      return new FinalChecklistItem(
        parcel.readInt(),
        FINAL_CHECKLIST_ITEM_TYPE_ENUM_ADAPTER.readFromParcel(parcel),
        parcel.readInt() == 1,
        parcel.readInt() == 1,
        d.x.readFromParcel(parcel),
        d.x.readFromParcel(parcel),
        d.x.readFromParcel(parcel));
    }

    @NonNull
    @Override
    public FinalChecklistItem[] newArray(final int size) {
      return new FinalChecklistItem[size];
    }
  };

  /**
   * Keyed to FinalChecklistItemType.class and used for both the read and the write of the item
   * type.
   */
  final static paperparcel.a_2<FinalChecklistItemType> FINAL_CHECKLIST_ITEM_TYPE_ENUM_ADAPTER =
    new a_2<>(
      FinalChecklistItemType.class);

  static void writeToParcel(
    @NonNull final FinalChecklistItem value,
    @NonNull final Parcel dest,
    int flags) {
    dest.writeInt(value.getId());
    FINAL_CHECKLIST_ITEM_TYPE_ENUM_ADAPTER.writeToParcel(value.getItemType(), dest, flags);
    dest.writeInt(value.isSellerFinished() ? 1 : 0);
    dest.writeInt(value.isBuyerFinished() ? 1 : 0);
    d.x.writeToParcel(value.getTaskName(), dest, flags);
    d.x.writeToParcel(value.getTitle(), dest, flags);
    d.x.writeToParcel(value.getContent(), dest, flags);
  }
}
