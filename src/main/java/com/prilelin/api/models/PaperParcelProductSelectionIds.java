package com.prilelin.api.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.a.d;

/**
 * Two strings, both through d.x. productId must be written and read first and optionId second, or
 * the pair swaps silently.
 */
final class PaperParcelProductSelectionIds {

  @NonNull
  static final Parcelable.Creator<ProductSelectionIds> CREATOR = new Parcelable.Creator<ProductSelectionIds>() {

    @Override
    public ProductSelectionIds createFromParcel(Parcel source) {
      String productId = d.x.readFromParcel(source);
      String optionId = d.x.readFromParcel(source);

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

  static void writeToParcel(@NonNull ProductSelectionIds target, @NonNull Parcel dest, int flags) {
    d.x.writeToParcel(target.getProductId(), dest, flags);
    d.x.writeToParcel(target.getOptionId(), dest, flags);
  }
}
