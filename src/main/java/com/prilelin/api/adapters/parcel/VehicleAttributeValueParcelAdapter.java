/*
 * Parcels a VehicleAttributeValue as a single string and rebuilds it through
 * VehicleAttributeValue.Companion.create, so the factory chooses the subtype again when it is read
 * back.
 */
package com.prilelin.api.adapters.parcel;

import android.os.Parcel;

import com.prilelin.api.models.VehicleAttributeValue;

import paperparcel.TypeAdapter;

public final class VehicleAttributeValueParcelAdapter implements TypeAdapter<VehicleAttributeValue> {

  @Override
  public VehicleAttributeValue readFromParcel(Parcel source) {
    VehicleAttributeValue.Companion companion = VehicleAttributeValue.Companion;
    String valueText = source.readString();
    return companion.create(valueText);
  }

  @Override
  public void writeToParcel(VehicleAttributeValue value, Parcel dest, int flags) {
    // A String value is written as its raw text. Double and Int values are written as decimal
    // text, for example Int 4 becomes "4". Any other subtype writes nothing.
    if (value instanceof VehicleAttributeValue.String) {
      dest.writeString(((VehicleAttributeValue.String) value).getValue());
    } else {
      StringBuilder builder;
      if (value instanceof VehicleAttributeValue.Double) {
        builder = new StringBuilder();
        dest.writeString(builder.append(((VehicleAttributeValue.Double) value).getValue()).toString());
      } else if (value instanceof VehicleAttributeValue.Int) {
        builder = new StringBuilder();
        dest.writeString(builder.append(((VehicleAttributeValue.Int) value).getValue()).toString());
      }
    }

  }
}
