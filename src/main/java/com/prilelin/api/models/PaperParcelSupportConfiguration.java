/*
 * Moves a SupportConfiguration through a Parcel as six Strings, each written and read with
 * STRING_ADAPTER in one fixed order: FAQ url, feedback email, info email, support email, support
 * phone and support hours text.
 */
package com.prilelin.api.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.internal.StaticAdapters;

final class PaperParcelSupportConfiguration {
  private PaperParcelSupportConfiguration() {
  }

  @NonNull
  static final Parcelable.Creator<SupportConfiguration> CREATOR = new Parcelable.Creator<SupportConfiguration>() {
    @Override
    public SupportConfiguration createFromParcel(Parcel source) {
      // All six fields are Strings, so a reordering on either side would not fail at runtime; it
      // would silently put, say, the info email into the feedback email field.
      String faqUrl = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String feedbackEmail = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String infoEmail = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String supportEmail = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String supportPhone = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String supportHoursText = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // Constructor arguments are passed by position, so they must also follow the constructor's
      // own parameter order.
      return new SupportConfiguration(
          faqUrl,
          feedbackEmail,
          infoEmail,
          supportEmail,
          supportPhone,
          supportHoursText
      );
    }

    @Override
    public SupportConfiguration[] newArray(int size) {
      return new SupportConfiguration[size];
    }
  };

  /**
   * Writes only the six getters through STRING_ADAPTER, in the same sequence that createFromParcel
   * reads.
   */
  static void writeToParcel(@NonNull SupportConfiguration value_, @NonNull Parcel parcel,
      int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value_.getFaqUrl(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value_.getFeedbackEmail(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value_.getInfoEmail(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value_.getSupportEmail(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value_.getSupportPhone(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value_.getSupportHoursText(), parcel, flags);
  }
}
