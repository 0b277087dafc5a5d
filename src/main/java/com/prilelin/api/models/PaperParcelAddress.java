/*
 * Serializes an Address into a Parcel and back. writeToParcel emits fourteen values in a fixed
 * sequence: ints, strings, a State enum, a boolean as an int, a nullable date, and four nullable
 * doubles. CREATOR consumes them in the same sequence as constructor arguments. Position is the
 * only link between write and read, so adding or reordering a field means editing both methods in
 * step.
 */
package com.prilelin.api.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.prilelin.api.adapters.parcel.DateParcelTypeAdapter;

import java.util.Date;

import paperparcel.TypeAdapter;
import paperparcel.internal.EnumAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelAddress {
  private PaperParcelAddress() {
  }

  /**
   * Enum adapter for the state field, held statically so reads and writes share it.
   */
  static final TypeAdapter<State> STATE_ENUM_ADAPTER = new EnumAdapter<State>(State.class);

  /**
   * Date adapter from this project, passed to Utils.readNullable/writeNullable for the start date
   * rather than used on its own.
   */
  static final TypeAdapter<Date> DATE_PARCEL_TYPE_ADAPTER = new DateParcelTypeAdapter();

  @NonNull
  static final Parcelable.Creator<Address> CREATOR = new Parcelable.Creator<Address>() {
    @Override
    public Address createFromParcel(Parcel parcel) {
      // Reads follow writeToParcel position by position: id, three address strings, state, zip,
      // user id, in-use flag, start date, nickname, then tax rate, use tax rate, title fee and
      // lien fee.
      return new Address(
          parcel.readInt(),
          StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
          StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
          StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
          STATE_ENUM_ADAPTER.readFromParcel(parcel),
          StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
          parcel.readInt(),
          (parcel.readInt() == 1),
          Utils.readNullable(parcel, DATE_PARCEL_TYPE_ADAPTER),
          StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
          Utils.readNullable(parcel, StaticAdapters.DOUBLE_ADAPTER),
          Utils.readNullable(parcel, StaticAdapters.DOUBLE_ADAPTER),
          Utils.readNullable(parcel, StaticAdapters.DOUBLE_ADAPTER),
          Utils.readNullable(parcel, StaticAdapters.DOUBLE_ADAPTER)
      );
    }

    @Override
    public Address[] newArray(int size) {
      return new Address[size];
    }
  };

  static void writeToParcel(@NonNull Address value, @NonNull Parcel dest, int flags) {
    dest.writeInt(value.getId());
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getAddressLine1(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getAddressLine2(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCity(), dest, flags);
    STATE_ENUM_ADAPTER.writeToParcel(value.getState(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getZip(), dest, flags);
    dest.writeInt(value.getUserId());
    // Booleans travel as ints, with true written as 1 and false as 0. The reader treats only 1 as
    // true, so a value such as 2 would come back false.
    dest.writeInt(value.getInUse() ? 1: 0);
    // The start date and the four fee and rate fields are written through Utils.readNullable/writeNullable, not directly, and
    // are read back through Utils.readNullable/writeNullable at the same positions.
    Utils.writeNullable(value.getStartDate(), dest, flags, DATE_PARCEL_TYPE_ADAPTER);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getNickname(), dest, flags);
    Utils.writeNullable(value.getTaxRate(), dest, flags, StaticAdapters.DOUBLE_ADAPTER);
    Utils.writeNullable(value.getUseTaxRate(), dest, flags, StaticAdapters.DOUBLE_ADAPTER);
    Utils.writeNullable(value.getTitleFee(), dest, flags, StaticAdapters.DOUBLE_ADAPTER);
    Utils.writeNullable(value.getLienFee(), dest, flags, StaticAdapters.DOUBLE_ADAPTER);
  }
}
