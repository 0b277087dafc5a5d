package com.prilelin.api.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.a.c_2;
import paperparcel.a.d;
import paperparcel.a.e;
import paperparcel.a_2;

/**
 * msrp comes first, followed by the three PricingCondition values.
 */
final class PaperParcelPricing {

  static final a_2<PricingCondition> PRICING_CONDITION_PARCELABLE_ADAPTER = new c_2<>(null);

  @NonNull
  static final Parcelable.Creator<Pricing> CREATOR = new Parcelable.Creator<Pricing>() {

    @Override
    public Pricing createFromParcel(Parcel source) {
      Double msrp = e.a(source, d.c);
      PricingCondition clean = PRICING_CONDITION_PARCELABLE_ADAPTER.readFromParcel(source);
      PricingCondition average = PRICING_CONDITION_PARCELABLE_ADAPTER.readFromParcel(source);
      // clean, average and rough share one adapter and one type. A mismatch with writeToParcel
      // swaps the conditions with no error. This order differs from Option's average, clean,
      // rough.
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

  static void writeToParcel(@NonNull Pricing target, @NonNull Parcel dest, int flags) {
    e.a(target.getMsrp(), dest, flags, d.c);
    PRICING_CONDITION_PARCELABLE_ADAPTER.writeToParcel(target.getClean(), dest, flags);
    PRICING_CONDITION_PARCELABLE_ADAPTER.writeToParcel(target.getAverage(), dest, flags);
    PRICING_CONDITION_PARCELABLE_ADAPTER.writeToParcel(target.getRough(), dest, flags);
  }
}
