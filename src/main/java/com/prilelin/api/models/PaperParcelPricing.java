/*
 * Parcels a Pricing as a nullable msrp followed by three PricingCondition values, in the order
 * clean, average, rough. The CREATOR reads the four back in that order. The three conditions share
 * one Parcelable adapter, built with no creator passed in.
 */
package com.prilelin.api.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;
import paperparcel.TypeAdapter;

final class PaperParcelPricing {

  static final TypeAdapter<PricingCondition> PRICING_CONDITION_PARCELABLE_ADAPTER = new ParcelableAdapter<>(null);

  @NonNull
  static final Parcelable.Creator<Pricing> CREATOR = new Parcelable.Creator<Pricing>() {

    @Override
    public Pricing createFromParcel(Parcel source) {
      Double msrp = Utils.readNullable(source, StaticAdapters.DOUBLE_ADAPTER);
      // Read order is clean, average, rough, which matches both the writes and the constructor's
      // argument order. Option lists average before clean instead.
      PricingCondition clean = PRICING_CONDITION_PARCELABLE_ADAPTER.readFromParcel(source);
      PricingCondition average = PRICING_CONDITION_PARCELABLE_ADAPTER.readFromParcel(source);
      PricingCondition rough = PRICING_CONDITION_PARCELABLE_ADAPTER.readFromParcel(source);

      return new Pricing(
          msrp,
          clean,
          average,
          rough
      );
    }

    @Override
    public Pricing[] newArray(int length) {
      return new Pricing[length];
    }
  };

  private PaperParcelPricing() {
  }

  /**
   * msrp goes through writeNullable, so a missing price comes back as null. The three condition
   * objects follow through the shared adapter.
   */
  static void writeToParcel(@NonNull Pricing target, @NonNull Parcel dest, int flags) {
    Utils.writeNullable(target.getMsrp(), dest, flags, StaticAdapters.DOUBLE_ADAPTER);
    PRICING_CONDITION_PARCELABLE_ADAPTER.writeToParcel(target.getClean(), dest, flags);
    PRICING_CONDITION_PARCELABLE_ADAPTER.writeToParcel(target.getAverage(), dest, flags);
    PRICING_CONDITION_PARCELABLE_ADAPTER.writeToParcel(target.getRough(), dest, flags);
  }
}
