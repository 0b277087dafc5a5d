/*
 * Serializes a MeetupLocation into a Parcel and back: id, name, two address lines, city, a State
 * enum, zip, latitude, longitude and two timestamps. writeToParcel sets the slot order, and
 * createFromParcel takes the slots in that order as constructor arguments. id, state and both
 * dates go through Utils.writeNullable and readNullable; strings use STRING_ADAPTER directly, and
 * the coordinates are raw doubles.
 */
package com.prilelin.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.TypeAdapter;
import paperparcel.internal.EnumAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelMeetupLocation {
  private PaperParcelMeetupLocation() {
  }

  @SuppressWarnings("unused")
  static final TypeAdapter<State> STATE_ENUM_ADAPTER = new EnumAdapter(State.class);

  @SuppressWarnings("unused")
  static final TypeAdapter<java.util.Date> DATE_PARCEL_TYPE_ADAPTER = new com.prilelin.api.adapters.parcel.DateParcelTypeAdapter();

  @SuppressWarnings({"unchecked", "UnusedAssignment"})
  static void writeToParcel(@android.support.annotation.NonNull MeetupLocation modelObject, @android.support.annotation.NonNull Parcel out, int flags) {
    // The id is a boxed Integer wrapped in writeNullable, the same pairing MessageUser uses for
    // its id.
    Utils.writeNullable(modelObject.getId(), out, flags, StaticAdapters.INTEGER_ADAPTER);
    StaticAdapters.STRING_ADAPTER.writeToParcel(modelObject.getName(), out, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(modelObject.getAddressLine1(), out, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(modelObject.getAddressLine2(), out, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(modelObject.getCity(), out, flags);
    Utils.writeNullable(modelObject.getState(), out, flags, STATE_ENUM_ADAPTER);
    StaticAdapters.STRING_ADAPTER.writeToParcel(modelObject.getZip(), out, flags);
    // Latitude is written before longitude. Both are doubles, so swapping them raises no error but
    // transposes the coordinates after a round trip.
    out.writeDouble(modelObject.getLat());
    out.writeDouble(modelObject.getLng());
    // These dates go through Utils.readNullable/writeNullable with the date adapter, not a direct adapter call. The reader uses
    // Utils.readNullable/writeNullable with the same adapter, and both sides must use the same form for each field.
    Utils.writeNullable(modelObject.getCreatedAt(), out, flags, DATE_PARCEL_TYPE_ADAPTER);
    Utils.writeNullable(modelObject.getUpdatedAt(), out, flags, DATE_PARCEL_TYPE_ADAPTER);
  }

  @android.support.annotation.NonNull
  static final Parcelable.Creator<MeetupLocation> CREATOR =
      new Parcelable.Creator<MeetupLocation>() {
        @Override
        public MeetupLocation createFromParcel(Parcel in) {
          // Each argument takes one slot. The readNullable calls for id, state and both dates line
          // up with the writeNullable calls above.
          return new MeetupLocation(
            Utils.readNullable(in, StaticAdapters.INTEGER_ADAPTER),
StaticAdapters.STRING_ADAPTER.readFromParcel(in),
StaticAdapters.STRING_ADAPTER.readFromParcel(in),
StaticAdapters.STRING_ADAPTER.readFromParcel(in),
StaticAdapters.STRING_ADAPTER.readFromParcel(in),
Utils.readNullable(in, STATE_ENUM_ADAPTER),
StaticAdapters.STRING_ADAPTER.readFromParcel(in),
in.readDouble(),
in.readDouble(),
Utils.readNullable(in, DATE_PARCEL_TYPE_ADAPTER),
Utils.readNullable(in, DATE_PARCEL_TYPE_ADAPTER)
          );
        }

        @Override
        public MeetupLocation[] newArray(int size) {
          // Returns an array of nulls of the requested size.
          return new MeetupLocation[size];
        }
      };
}
