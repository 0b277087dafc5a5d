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
 * The wire format is id, type, status, canActivate, visible, expiresAt. Type and status each have
 * their own enum adapter.
 */
final class PaperParcelPromotion {

  static final paperparcel.a_2<Promotion.Type> PROMOTION__TYPE_ENUM_ADAPTER = new a_2<>(Promotion.Type.class);
  static final paperparcel.a_2<Promotion.Status> PROMOTION__STATUS_ENUM_ADAPTER = new a_2<>(Promotion.Status.class);
  static final paperparcel.a_2<Date> DATE_PARCEL_TYPE_ADAPTER = new DateParcelTypeAdapter();

  @NonNull
  static final Parcelable.Creator<Promotion> CREATOR = new Parcelable.Creator<Promotion>() {

    @Override
    public Promotion createFromParcel(Parcel source) {
      int id = source.readInt();
      Promotion.Type type = PROMOTION__TYPE_ENUM_ADAPTER.readFromParcel(source);
      Promotion.Status status = PROMOTION__STATUS_ENUM_ADAPTER.readFromParcel(source);
      Boolean canActivate = e.a(source, d.b);
      // canActivate and visible are Boolean objects handled through e.a with d.b, not the 1/0 int
      // used for primitive booleans elsewhere. Keep both sides on the same call.
      Boolean visible = e.a(source, d.b);
      // expiresAt is read through e.a with the date adapter, matching writeToParcel.
      Date expiresAt = e.a(source, DATE_PARCEL_TYPE_ADAPTER);

      return new Promotion(
          id,
          type,
          status,
          canActivate,
          visible,
          expiresAt
      );
    }

    @Override
    public Promotion[] newArray(int length) {
      return new Promotion[length];
    }
  };

  private PaperParcelPromotion() {
  }

  static void writeToParcel(@NonNull Promotion target, @NonNull Parcel dest, int flags) {
    dest.writeInt(target.getId());
    PROMOTION__TYPE_ENUM_ADAPTER.writeToParcel(target.getType(), dest, flags);
    PROMOTION__STATUS_ENUM_ADAPTER.writeToParcel(target.getStatus(), dest, flags);
    e.a(target.getCanActivate(), dest, flags, d.b);
    e.a(target.getVisible(), dest, flags, d.b);
    e.a(target.getExpiresAt(), dest, flags, DATE_PARCEL_TYPE_ADAPTER);
  }
}
