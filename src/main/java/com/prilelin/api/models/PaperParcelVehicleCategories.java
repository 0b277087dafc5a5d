/*
 * Writes a VehicleCategories into an Android Parcel and rebuilds it field by field, using one
 * shared list adapter. writeToParcel emits ten lists of VehicleAttribute in a fixed order.
 * CREATOR.createFromParcel reads them back in that same order and passes them to the ten-argument
 * constructor. The two sequences must stay aligned, because a parcel carries no field names and a
 * swapped pair would put data in the wrong category without any error.
 */
package com.prilelin.api.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import java.util.List;

import paperparcel.TypeAdapter;
import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.Utils;

final class PaperParcelVehicleCategories {
  private PaperParcelVehicleCategories() {
  }

  static final TypeAdapter<VehicleAttribute> VEHICLE_ATTRIBUTE_PARCELABLE_ADAPTER = new ParcelableAdapter<>(null);
  /**
   * Wraps the element adapter so that a whole List<VehicleAttribute> is written and read as one
   * value; all ten fields share this one instance.
   */
  static final TypeAdapter<List<VehicleAttribute>> VEHICLE_ATTRIBUTE_LIST_ADAPTER = new ListAdapter<>(VEHICLE_ATTRIBUTE_PARCELABLE_ADAPTER);

  @NonNull static final Parcelable.Creator<VehicleCategories> CREATOR = new Parcelable.Creator<VehicleCategories>() {
    @Override public VehicleCategories createFromParcel(Parcel parcel) {
      // Each readNullable call consumes exactly what the matching writeNullable in writeToParcel
      // produced, so a new field must be added at the same position in both methods and in the
      // constructor call.
      List<VehicleAttribute> specifications = Utils.readNullable(parcel, VEHICLE_ATTRIBUTE_LIST_ADAPTER);
      List<VehicleAttribute> trimOptions = Utils.readNullable(parcel, VEHICLE_ATTRIBUTE_LIST_ADAPTER);
      List<VehicleAttribute> basicInformation = Utils.readNullable(parcel, VEHICLE_ATTRIBUTE_LIST_ADAPTER);
      List<VehicleAttribute> dimensions = Utils.readNullable(parcel, VEHICLE_ATTRIBUTE_LIST_ADAPTER);
      List<VehicleAttribute> drivetrain = Utils.readNullable(parcel, VEHICLE_ATTRIBUTE_LIST_ADAPTER);
      List<VehicleAttribute> exterior = Utils.readNullable(parcel, VEHICLE_ATTRIBUTE_LIST_ADAPTER);
      List<VehicleAttribute> interior = Utils.readNullable(parcel, VEHICLE_ATTRIBUTE_LIST_ADAPTER);
      List<VehicleAttribute> mechanical = Utils.readNullable(parcel, VEHICLE_ATTRIBUTE_LIST_ADAPTER);
      List<VehicleAttribute> safety = Utils.readNullable(parcel, VEHICLE_ATTRIBUTE_LIST_ADAPTER);
      List<VehicleAttribute> warranty = Utils.readNullable(parcel, VEHICLE_ATTRIBUTE_LIST_ADAPTER);
      return new VehicleCategories(specifications, trimOptions, basicInformation, dimensions, drivetrain, exterior, interior, mechanical, safety, warranty);
    }

    // Required by Parcelable.Creator; returns an array of the given size with every slot null.
    @Override public VehicleCategories[] newArray(int size) {
      return new VehicleCategories[size];
    }
  };

  /**
   * flags is passed unchanged to every list write.
   */
  static void writeToParcel(@NonNull VehicleCategories value, @NonNull Parcel parcel, int flags) {
    Utils.writeNullable(value.getSpecifications(), parcel, flags, VEHICLE_ATTRIBUTE_LIST_ADAPTER);
    Utils.writeNullable(value.getTrimOptions(), parcel, flags, VEHICLE_ATTRIBUTE_LIST_ADAPTER);
    Utils.writeNullable(value.getBasicInformation(), parcel, flags, VEHICLE_ATTRIBUTE_LIST_ADAPTER);
    Utils.writeNullable(value.getDimensions(), parcel, flags, VEHICLE_ATTRIBUTE_LIST_ADAPTER);
    Utils.writeNullable(value.getDrivetrain(), parcel, flags, VEHICLE_ATTRIBUTE_LIST_ADAPTER);
    Utils.writeNullable(value.getExterior(), parcel, flags, VEHICLE_ATTRIBUTE_LIST_ADAPTER);
    Utils.writeNullable(value.getInterior(), parcel, flags, VEHICLE_ATTRIBUTE_LIST_ADAPTER);
    Utils.writeNullable(value.getMechanical(), parcel, flags, VEHICLE_ATTRIBUTE_LIST_ADAPTER);
    Utils.writeNullable(value.getSafety(), parcel, flags, VEHICLE_ATTRIBUTE_LIST_ADAPTER);
    Utils.writeNullable(value.getWarranty(), parcel, flags, VEHICLE_ATTRIBUTE_LIST_ADAPTER);
  }
}
