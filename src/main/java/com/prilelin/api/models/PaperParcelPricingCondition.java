package com.prilelin.api.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.a.d;
import paperparcel.a.e;

/**
 * The three prices share d.c and carry no per-field tag. Reordering only one side would move the
 * private, retail and trade-in values into the wrong fields.
 */
final class PaperParcelPricingCondition {

  @NonNull
  static final Parcelable.Creator<PricingCondition> CREATOR = new Parcelable.Creator<PricingCondition>() {

    @Override
    public PricingCondition createFromParcel(Parcel source) {
      Double privatePricing = e.a(source, d.c);
      Double retailPricing = e.a(source, d.c);
      Double tradeinPricing = e.a(source, d.c);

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

  static void writeToParcel(@NonNull PricingCondition target, @NonNull Parcel dest, int flags) {
    e.a(target.getPrivatePricing(), dest, flags, d.c);
    e.a(target.getRetailPricing(), dest, flags, d.c);
    e.a(target.getTradeinPricing(), dest, flags, d.c);
  }
}
