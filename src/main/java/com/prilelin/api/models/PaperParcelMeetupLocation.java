package com.prilelin.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.a.a_2;
import paperparcel.a.d;
import paperparcel.a.e;

final class PaperParcelMeetupLocation {
  private PaperParcelMeetupLocation() {
  }

  @SuppressWarnings("unused")
  static final paperparcel.a_2<State> STATE_ENUM_ADAPTER = new a_2(State.class);

  @SuppressWarnings("unused")
  static final paperparcel.a_2<java.util.Date> DATE_PARCEL_TYPE_ADAPTER = new com.prilelin.api.adapters.parcel.DateParcelTypeAdapter();

  /**
   * Order is id, name, two address lines, city, state, zip, coordinates, then two dates.
   * createFromParcel follows this sequence.
   */
  @SuppressWarnings({"unchecked", "UnusedAssignment"})
  static void writeToParcel(@android.support.annotation.NonNull MeetupLocation modelObject, @android.support.annotation.NonNull Parcel out, int flags) {
    e.a(modelObject.getId(), out, flags, d.a);
    d.x.writeToParcel(modelObject.getName(), out, flags);
    d.x.writeToParcel(modelObject.getAddressLine1(), out, flags);
    d.x.writeToParcel(modelObject.getAddressLine2(), out, flags);
    d.x.writeToParcel(modelObject.getCity(), out, flags);
    e.a(modelObject.getState(), out, flags, STATE_ENUM_ADAPTER);
    d.x.writeToParcel(modelObject.getZip(), out, flags);
    // lat and lng are both doubles. Swapping them on one side compiles but transposes the
    // coordinates.
    out.writeDouble(modelObject.getLat());
    out.writeDouble(modelObject.getLng());
    // These dates go through e.a with the date adapter, not a direct adapter call. The reader uses
    // e.a with the same adapter, and both sides must use the same form for each field.
    e.a(modelObject.getCreatedAt(), out, flags, DATE_PARCEL_TYPE_ADAPTER);
    e.a(modelObject.getUpdatedAt(), out, flags, DATE_PARCEL_TYPE_ADAPTER);
  }

  @android.support.annotation.NonNull
  static final Parcelable.Creator<MeetupLocation> CREATOR =
      new Parcelable.Creator<MeetupLocation>() {
        @Override
        public MeetupLocation createFromParcel(Parcel in) {
          return new MeetupLocation(
            e.a(in, d.a),
d.x.readFromParcel(in),
d.x.readFromParcel(in),
d.x.readFromParcel(in),
d.x.readFromParcel(in),
e.a(in, STATE_ENUM_ADAPTER),
d.x.readFromParcel(in),
in.readDouble(),
in.readDouble(),
e.a(in, DATE_PARCEL_TYPE_ADAPTER),
e.a(in, DATE_PARCEL_TYPE_ADAPTER)
          );
        }

        @Override
        public MeetupLocation[] newArray(int size) {
          return new MeetupLocation[size];
        }
      };
}
