/*
 * Parcels a Promotion as an int id, type and status enums, two nullable Booleans and a nullable
 * expiry date, and rebuilds it by reading them back in that order. type and status go through
 * their enum adapters directly. The Booleans and the date take the Utils nullable path. The static
 * adapters are used by both writeToParcel and the CREATOR, so both directions encode each type the
 * same way.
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

final class PaperParcelPromotion {

  /**
   * type and status each have their own enum adapter, and each adapter is used only for its own
   * field.
   */
  static final TypeAdapter<Promotion.Type> PROMOTION__TYPE_ENUM_ADAPTER = new EnumAdapter<>(Promotion.Type.class);
  static final TypeAdapter<Promotion.Status> PROMOTION__STATUS_ENUM_ADAPTER = new EnumAdapter<>(Promotion.Status.class);
  /**
   * A separate DateParcelTypeAdapter instance from the one in PaperParcelOffer. Here it is used
   * only through the nullable wrapper.
   */
  static final TypeAdapter<Date> DATE_PARCEL_TYPE_ADAPTER = new DateParcelTypeAdapter();

  @NonNull
  static final Parcelable.Creator<Promotion> CREATOR = new Parcelable.Creator<Promotion>() {

    @Override
    public Promotion createFromParcel(Parcel source) {
      int id = source.readInt();
      // type and status use direct enum adapter calls with no nullable wrapper, on both sides.
      Promotion.Type type = PROMOTION__TYPE_ENUM_ADAPTER.readFromParcel(source);
      Promotion.Status status = PROMOTION__STATUS_ENUM_ADAPTER.readFromParcel(source);
      Boolean canActivate = Utils.readNullable(source, StaticAdapters.BOOLEAN_ADAPTER);
      // canActivate and visible are Boolean objects handled through Utils.readNullable/writeNullable with StaticAdapters.BOOLEAN_ADAPTER, not the 1/0 int
      // used for primitive booleans elsewhere. Keep both sides on the same call.
      Boolean visible = Utils.readNullable(source, StaticAdapters.BOOLEAN_ADAPTER);
      // expiresAt is read through Utils.readNullable/writeNullable with the date adapter, matching writeToParcel.
      Date expiresAt = Utils.readNullable(source, DATE_PARCEL_TYPE_ADAPTER);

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

  /**
   * Writes six values in the read order. For example, a promotion with canActivate = true, visible
   * = null and no expiry writes the id, both enums, a present marker with true, then a null
   * marker, then another null marker.
   */
  static void writeToParcel(@NonNull Promotion target, @NonNull Parcel dest, int flags) {
    dest.writeInt(target.getId());
    PROMOTION__TYPE_ENUM_ADAPTER.writeToParcel(target.getType(), dest, flags);
    PROMOTION__STATUS_ENUM_ADAPTER.writeToParcel(target.getStatus(), dest, flags);
    Utils.writeNullable(target.getCanActivate(), dest, flags, StaticAdapters.BOOLEAN_ADAPTER);
    Utils.writeNullable(target.getVisible(), dest, flags, StaticAdapters.BOOLEAN_ADAPTER);
    Utils.writeNullable(target.getExpiresAt(), dest, flags, DATE_PARCEL_TYPE_ADAPTER);
  }
}
