/*
 * Parcels a ProductSelectionIds as two strings and rebuilds it from them, both directions using
 * StaticAdapters.STRING_ADAPTER.
 */
package com.prilelin.api.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.internal.StaticAdapters;

/**
 * Two strings, both through StaticAdapters.STRING_ADAPTER. productId must be written and read first and optionId second, or
 * the pair swaps silently.
 */
final class PaperParcelProductSelectionIds {

  @NonNull
  static final Parcelable.Creator<ProductSelectionIds> CREATOR = new Parcelable.Creator<ProductSelectionIds>() {

    @Override
    public ProductSelectionIds createFromParcel(Parcel source) {
      String productId = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String optionId = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

      // The ids go to the constructor positionally, productId then optionId, the same order in
      // which they were read.
      return new ProductSelectionIds(
          productId,
          optionId
      );
    }

    @Override
    public ProductSelectionIds[] newArray(int length) {
      return new ProductSelectionIds[length];
    }
  };

  private PaperParcelProductSelectionIds() {
  }

  /**
   * Writes only the two ids; the parcel holds nothing else for this type.
   */
  static void writeToParcel(@NonNull ProductSelectionIds target, @NonNull Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getProductId(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getOptionId(), dest, flags);
  }
}
