/*
 * Converts a FinalChecklistItem to and from a Parcel. writeToParcel writes the id, item type,
 * seller and buyer finished flags, task name, title and content, and createFromParcel reads those
 * seven values in that order into the constructor. The item type uses an EnumAdapter.
 */
package com.prilelin.api.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.TypeAdapter;
import paperparcel.internal.EnumAdapter;
import paperparcel.internal.StaticAdapters;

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
      // Both flags are written as 1 or 0 and compared with 1 on reading. Seller comes before
      // buyer, so swapping one pair of lines would exchange the two flags without any error.
      return new FinalChecklistItem(
        parcel.readInt(),
        FINAL_CHECKLIST_ITEM_TYPE_ENUM_ADAPTER.readFromParcel(parcel),
        parcel.readInt() == 1,
        parcel.readInt() == 1,
        StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
        StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
        StaticAdapters.STRING_ADAPTER.readFromParcel(parcel));
    }

    @NonNull
    @Override
    public FinalChecklistItem[] newArray(final int size) {
      return new FinalChecklistItem[size];
    }
  };

  final static TypeAdapter<FinalChecklistItemType> FINAL_CHECKLIST_ITEM_TYPE_ENUM_ADAPTER =
    new EnumAdapter<>(
      FinalChecklistItemType.class);

  static void writeToParcel(
    @NonNull final FinalChecklistItem value,
    @NonNull final Parcel dest,
    int flags) {
    dest.writeInt(value.getId());
    // Unlike the enums in CreditError and ConversationSummaryMessage, the item type is passed
    // straight to its EnumAdapter with no readNullable or writeNullable wrapper.
    FINAL_CHECKLIST_ITEM_TYPE_ENUM_ADAPTER.writeToParcel(value.getItemType(), dest, flags);
    dest.writeInt(value.isSellerFinished() ? 1 : 0);
    dest.writeInt(value.isBuyerFinished() ? 1 : 0);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getTaskName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getTitle(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getContent(), dest, flags);
  }
}
