package com.prilelin.api.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.prilelin.api.adapters.parcel.DateParcelTypeAdapter;

import java.util.Date;

import paperparcel.a.a_2;
import paperparcel.a.d;
import paperparcel.a.e;

/**
 * Parcel helper for Address. The fourteen values read in createFromParcel mirror writeToParcel one
 * for one.
 */
final class PaperParcelAddress {
  private PaperParcelAddress() {
  }

  static final paperparcel.a_2<State> STATE_ENUM_ADAPTER = new a_2<State>(State.class);

  static final paperparcel.a_2<Date> DATE_PARCEL_TYPE_ADAPTER = new DateParcelTypeAdapter();

  @NonNull
  static final Parcelable.Creator<Address> CREATOR = new Parcelable.Creator<Address>() {
    @Override
    public Address createFromParcel(Parcel parcel) {
      return new Address(
          parcel.readInt(),
          d.x.readFromParcel(parcel),
          d.x.readFromParcel(parcel),
          d.x.readFromParcel(parcel),
          STATE_ENUM_ADAPTER.readFromParcel(parcel),
          d.x.readFromParcel(parcel),
          parcel.readInt(),
          (parcel.readInt() == 1),
          e.a(parcel, DATE_PARCEL_TYPE_ADAPTER),
          d.x.readFromParcel(parcel),
          e.a(parcel, d.c),
          e.a(parcel, d.c),
          e.a(parcel, d.c),
          e.a(parcel, d.c)
      );
    }

    @Override
    public Address[] newArray(int size) {
      return new Address[size];
    }
  };

  /**
   * Write order defines the layout CREATOR reads back, so a field added here needs a matching read
   * at the same position.
   */
  static void writeToParcel(@NonNull Address value, @NonNull Parcel dest, int flags) {
    dest.writeInt(value.getId());
    d.x.writeToParcel(value.getAddressLine1(), dest, flags);
    d.x.writeToParcel(value.getAddressLine2(), dest, flags);
    d.x.writeToParcel(value.getCity(), dest, flags);
    STATE_ENUM_ADAPTER.writeToParcel(value.getState(), dest, flags);
    d.x.writeToParcel(value.getZip(), dest, flags);
    dest.writeInt(value.getUserId());
    // Stored as an int, 1 for true and 0 for false. The reader treats only 1 as true.
    dest.writeInt(value.getInUse() ? 1: 0);
    // The start date and the four fee and rate fields are written through e.a, not directly, and
    // are read back through e.a at the same positions.
    e.a(value.getStartDate(), dest, flags, DATE_PARCEL_TYPE_ADAPTER);
    d.x.writeToParcel(value.getNickname(), dest, flags);
    e.a(value.getTaxRate(), dest, flags, d.c);
    e.a(value.getUseTaxRate(), dest, flags, d.c);
    e.a(value.getTitleFee(), dest, flags, d.c);
    e.a(value.getLienFee(), dest, flags, d.c);
  }
}
