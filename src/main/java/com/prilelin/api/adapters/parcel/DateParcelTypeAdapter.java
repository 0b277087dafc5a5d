/*
 * Parcels a Date as its epoch milliseconds in a single long, then rebuilds it from that long.
 */
package com.prilelin.api.adapters.parcel;

import android.os.Parcel;

import java.util.Date;

import paperparcel.TypeAdapter;

public final class DateParcelTypeAdapter implements TypeAdapter<Date> {
  @Override
  public Date readFromParcel(Parcel source) {
    return new Date(source.readLong());
  }

  @Override
  public void writeToParcel(Date value, Parcel dest, int flags) {
    dest.writeLong(value.getTime());
  }
}
