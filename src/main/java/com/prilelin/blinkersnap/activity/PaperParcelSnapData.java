/*
 * Writes and reads a SnapData through a Parcel: writeToParcel puts the vehicle and then the image
 * path, and snapDataCreator reads them back in that same order to rebuild the object. SnapData
 * points its CREATOR and writeToParcel here, so both sides must change together.
 */
package com.prilelin.blinkersnap.activity;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.prilelin.api.models.Vehicle;

import paperparcel.TypeAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;

final class PaperParcelSnapData {
  /**
   * Shared adapter that hands the vehicle to the Vehicle type's own Parcelable creator.
   */
  final static TypeAdapter<Vehicle> vehicleAdapter = new ParcelableAdapter<Vehicle>(Vehicle.CREATOR);

  @NonNull
  final static Parcelable.Creator<SnapData> snapDataCreator = new Parcelable.Creator<SnapData>() {
    public SnapData createFromParcel(Parcel source) {
      Vehicle vehicle = vehicleAdapter.readFromParcel(source);
      String vehicleImagePath = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      return new SnapData(vehicle, vehicleImagePath);
    }

    public SnapData[] newArray(int size) {
      return new SnapData[size];
    }
  };

  static void writeToParcel(@NonNull SnapData value, @NonNull Parcel dest, int flags) {
    vehicleAdapter.writeToParcel(value.getVehicle(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getVehicleImagePath(), dest, flags);
  }
}
