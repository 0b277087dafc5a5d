/*
 * Parcels a PricingCondition as three nullable doubles and rebuilds it from them. writeToParcel
 * and createFromParcel both step through private, retail and trade-in pricing in that order, using
 * Utils.writeNullable and Utils.readNullable.
 */
package com.prilelin.api.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

/**
 * The three prices share StaticAdapters.DOUBLE_ADAPTER and carry no per-field tag. Reordering only one side would move the
 * private, retail and trade-in values into the wrong fields.
 */
final class PaperParcelPricingCondition {

  @NonNull
  static final Parcelable.Creator<PricingCondition> CREATOR = new Parcelable.Creator<PricingCondition>() {

    @Override
    public PricingCondition createFromParcel(Parcel source) {
      // Each nullable read takes its marker first. For example, a condition with only retail set
      // reads null, then the retail value, then null.
      Double privatePricing = Utils.readNullable(source, StaticAdapters.DOUBLE_ADAPTER);
      Double retailPricing = Utils.readNullable(source, StaticAdapters.DOUBLE_ADAPTER);
      Double tradeinPricing = Utils.readNullable(source, StaticAdapters.DOUBLE_ADAPTER);

      return new PricingCondition(
          privatePricing,
          retailPricing,
          tradeinPricing
      );
    }

    @Override
    public PricingCondition[] newArray(int length) {
      return new PricingCondition[length];
    }
  };

  private PaperParcelPricingCondition() {
  }

  /**
   * There are no primitives here, so every field can be null and each one costs at least one
   * marker in the parcel.
   */
  static void writeToParcel(@NonNull PricingCondition target, @NonNull Parcel dest, int flags) {
    Utils.writeNullable(target.getPrivatePricing(), dest, flags, StaticAdapters.DOUBLE_ADAPTER);
    Utils.writeNullable(target.getRetailPricing(), dest, flags, StaticAdapters.DOUBLE_ADAPTER);
    Utils.writeNullable(target.getTradeinPricing(), dest, flags, StaticAdapters.DOUBLE_ADAPTER);
  }
}
