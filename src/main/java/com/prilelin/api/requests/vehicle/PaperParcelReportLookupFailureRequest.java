/*
 * Parcel serialization for ReportLookupFailureRequest. writeToParcel writes a boolean flag and
 * then five strings, and CREATOR reads them back in the same order to rebuild the object. Parcel
 * values are read purely by position, so both sides must list the fields identically. Adding,
 * removing or reordering a field on only one side would shift every later read. All string fields
 * go through the shared STRING_ADAPTER.
 */
package com.prilelin.api.requests.vehicle;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.internal.StaticAdapters;

final class PaperParcelReportLookupFailureRequest {

  @NonNull
  static final Parcelable.Creator<ReportLookupFailureRequest> CREATOR =
      new Parcelable.Creator<ReportLookupFailureRequest>() {
        @Override public ReportLookupFailureRequest createFromParcel(Parcel source) {
          // The flag was written as 1 or 0, so any stored value other than 1 reads back as false.
          boolean userReported = source.readInt() == 1;
          String snapRequestUuid = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          String snapRawJson = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          String userEnteredPlate = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          String userEnteredState = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          String userEnteredVin = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          return new ReportLookupFailureRequest(userReported, snapRequestUuid, snapRawJson, userEnteredPlate, userEnteredState, userEnteredVin);
        }

        @Override public ReportLookupFailureRequest[] newArray(int size) {
          return new ReportLookupFailureRequest[size];
        }
      };

  private PaperParcelReportLookupFailureRequest() {
  }

  static void writeToParcel(@NonNull ReportLookupFailureRequest value, @NonNull Parcel dest, int flags) {
    // Encodes the boolean as 1 for true and 0 for false, which is what createFromParcel compares
    // against.
    dest.writeInt(value.getUserReported() ? 1 : 0);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSnapRequestUuid(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSnapRawJson(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getUserEnteredPlate(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getUserEnteredState(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getUserEnteredVin(), dest, flags);
  }
}
