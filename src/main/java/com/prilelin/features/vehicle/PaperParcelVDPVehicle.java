package com.prilelin.features.vehicle;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.prilelin.api.models.GarageVehicle;

import paperparcel.TypeAdapter;
import paperparcel.a.a_2;
import paperparcel.a.d;
import paperparcel.a.e;

/**
 * Parcel support for VDPVehicle. Only static members, so the constructor is private.
 */
final class PaperParcelVDPVehicle {
  static final TypeAdapter<GarageVehicle.Category> GARAGE_VEHICLE__CATEGORY_ENUM_ADAPTER =
      new a_2<GarageVehicle.Category>(GarageVehicle.Category.class);

  /**
   * Reads fields in exactly the order writeToParcel writes them: vehicleId, listingId, imagePath,
   * vin, garageType. Reordering either side alone misreads the parcel.
   */
  @NonNull
  static final Parcelable.Creator<VDPVehicle> CREATOR = new Parcelable.Creator<VDPVehicle>() {
    @Override
    public VDPVehicle createFromParcel(Parcel parcel) {
      Integer vehicleId = e.a(parcel, d.a);
      Integer listingId = e.a(parcel, d.a);
      String imagePath = d.x.readFromParcel(parcel);
      String vin = d.x.readFromParcel(parcel);
      GarageVehicle.Category garageType = GARAGE_VEHICLE__CATEGORY_ENUM_ADAPTER.readFromParcel(parcel);
      return new VDPVehicle(vehicleId, listingId, imagePath, vin, garageType);
    }

    @Override
    public VDPVehicle[] newArray(int size) {
      return new VDPVehicle[size];
    }
  };

  private PaperParcelVDPVehicle() {
  }

  /**
   * Any field added or moved here must be mirrored in createFromParcel at the same position.
   */
  static void writeToParcel(@NonNull VDPVehicle value, @NonNull Parcel dest, int flags) {
    e.a(value.getVehicleId(), dest, flags, d.a);
    e.a(value.getListingId(), dest, flags, d.a);
    d.x.writeToParcel(value.getImagePath(), dest, flags);
    d.x.writeToParcel(value.getVin(), dest, flags);
    GARAGE_VEHICLE__CATEGORY_ENUM_ADAPTER.writeToParcel(value.getGarageType(), dest, flags);
  }
}
