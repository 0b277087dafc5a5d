/*
 * Immutable value pairing a vehicle with an optional image path. It becomes Parcelable by handing
 * both directions to PaperParcelSnapData, and its equality, hashing and text form all use both
 * fields.
 */
package com.prilelin.blinkersnap.activity;

import android.os.Parcel;
import android.os.Parcelable;

import com.prilelin.api.models.Vehicle;

import java.util.Objects;

import paperparcel.PaperParcel;

@PaperParcel
public final class SnapData implements Parcelable {
  /**
   * Android looks up this static CREATOR to rebuild instances from a Parcel.
   */
  public static final Parcelable.Creator<SnapData> CREATOR = PaperParcelSnapData.snapDataCreator;

  private final Vehicle vehicle;
  private final String vehicleImagePath;

  public SnapData(Vehicle vehicle, String vehicleImagePath) {
    this.vehicle = vehicle;
    this.vehicleImagePath = vehicleImagePath;
  }

  // The image path defaults to null when not given.
  public SnapData(Vehicle vehicle) {
    this(vehicle, null);
  }

  public final Vehicle getVehicle() {
    return vehicle;
  }

  public final String getVehicleImagePath() {
    return vehicleImagePath;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    PaperParcelSnapData.writeToParcel(this, dest, flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    // The same reference short-circuits to true; null, a non-SnapData, or a SnapData with
    // different fields gives false.
    if (this != o) {
      if (o instanceof SnapData) {
        SnapData other = (SnapData) o;
        if (Objects.equals(vehicle, other.vehicle)
            && Objects.equals(vehicleImagePath, other.vehicleImagePath)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Null fields hash as 0; for example, vehicle hash 2 and path hash 5 give 2 * 31 + 5 = 67.
    int result = (vehicle != null ? vehicle.hashCode() : 0) * 31;
    return result + (vehicleImagePath != null ? vehicleImagePath.hashCode() : 0);
  }

  @Override
  public String toString() {
    return "SnapData(vehicle=" + vehicle + ", vehicleImagePath=" + vehicleImagePath + ")";
  }
}
