package com.prilelin.api.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.a.d;

final class PaperParcelSupportConfiguration {
  private PaperParcelSupportConfiguration() {
  }

  @NonNull
  static final Parcelable.Creator<SupportConfiguration> CREATOR = new Parcelable.Creator<SupportConfiguration>() {
    @Override
    public SupportConfiguration createFromParcel(Parcel source) {
      // All six fields are Strings handled the same way. A reordering on one side raises no error;
      // it silently swaps values, for example supportEmail with infoEmail.
      String faqUrl = d.x.readFromParcel(source);
      String feedbackEmail = d.x.readFromParcel(source);
      String infoEmail = d.x.readFromParcel(source);
      String supportEmail = d.x.readFromParcel(source);
      String supportPhone = d.x.readFromParcel(source);
      String supportHoursText = d.x.readFromParcel(source);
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
   * Keep this order identical to createFromParcel. A new field goes in the same slot in both
   * methods.
   */
  static void writeToParcel(@NonNull SupportConfiguration value_, @NonNull Parcel parcel,
      int flags) {
    d.x.writeToParcel(value_.getFaqUrl(), parcel, flags);
    d.x.writeToParcel(value_.getFeedbackEmail(), parcel, flags);
    d.x.writeToParcel(value_.getInfoEmail(), parcel, flags);
    d.x.writeToParcel(value_.getSupportEmail(), parcel, flags);
    d.x.writeToParcel(value_.getSupportPhone(), parcel, flags);
    d.x.writeToParcel(value_.getSupportHoursText(), parcel, flags);
  }
}
