/*
 * Serializes a VDPVehicle to and from an Android Parcel using PaperParcel adapters. writeToParcel
 * writes vehicleId, listingId, imagePath, vin and garageType in that order, and CREATOR reads them
 * back in the same order. Adding or moving a field therefore means changing both sides together.
 * The class has only static members and a private constructor.
 */
package com.prilelin.features.vehicle;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.prilelin.api.models.GarageVehicle;

import paperparcel.TypeAdapter;
import paperparcel.internal.EnumAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelVDPVehicle {
  static final TypeAdapter<GarageVehicle.Category> GARAGE_VEHICLE__CATEGORY_ENUM_ADAPTER =
      new EnumAdapter<GarageVehicle.Category>(GarageVehicle.Category.class);

  @NonNull
  static final Parcelable.Creator<VDPVehicle> CREATOR = new Parcelable.Creator<VDPVehicle>() {
    @Override
    public VDPVehicle createFromParcel(Parcel parcel) {
      // The ids are Integer, not int, and go through readNullable, so a null id written by
      // writeNullable comes back as null rather than shifting the next read.
      Integer vehicleId = Utils.readNullable(parcel, StaticAdapters.INTEGER_ADAPTER);
      Integer listingId = Utils.readNullable(parcel, StaticAdapters.INTEGER_ADAPTER);
      String imagePath = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      String vin = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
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

  static void writeToParcel(@NonNull VDPVehicle value, @NonNull Parcel dest, int flags) {
    Utils.writeNullable(value.getVehicleId(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    Utils.writeNullable(value.getListingId(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getImagePath(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getVin(), dest, flags);
    GARAGE_VEHICLE__CATEGORY_ENUM_ADAPTER.writeToParcel(value.getGarageType(), dest, flags);
  }
}
