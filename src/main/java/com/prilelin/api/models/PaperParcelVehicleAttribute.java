package com.prilelin.api.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.prilelin.api.adapters.parcel.VehicleAttributeValueParcelAdapter;

import java.util.List;

import paperparcel.a.b_2;
import paperparcel.a.d;
import paperparcel.a.e;
import paperparcel.a_2;

/**
 * Layout: category, key, then the list of values, in that order on both sides.
 */
final class PaperParcelVehicleAttribute {

    /**
     * Single VehicleAttributeValue elements are encoded by this custom adapter.
     */
    static final a_2<VehicleAttributeValue> VEHICLE_ATTRIBUTE_VALUE_PARCEL_ADAPTER =
            new VehicleAttributeValueParcelAdapter();
    /**
     * Here the element adapter is wrapped by e.a before going into the list, whereas Trim's list
     * adapters take their element adapters directly. Reading and writing both use this one field,
     * so they stay consistent as long as nothing bypasses it.
     */
    static final a_2<List<VehicleAttributeValue>> VEHICLE_ATTRIBUTE_VALUE_LIST_ADAPTER =
            new b_2<>(e.a(VEHICLE_ATTRIBUTE_VALUE_PARCEL_ADAPTER));

    @NonNull
    static final Parcelable.Creator<VehicleAttribute> CREATOR = new Parcelable.Creator<VehicleAttribute>() {
        @Override
        public VehicleAttribute createFromParcel(Parcel source) {
            String category = d.x.readFromParcel(source);
            String key = d.x.readFromParcel(source);
            List<VehicleAttributeValue> values = VEHICLE_ATTRIBUTE_VALUE_LIST_ADAPTER.readFromParcel(source);
            return new VehicleAttribute(category, key, values);
        }

        @Override
        public VehicleAttribute[] newArray(int size) {
            return new VehicleAttribute[size];
        }
    };

    private PaperParcelVehicleAttribute() {
    }

    static void writeToParcel(@NonNull VehicleAttribute value, @NonNull Parcel dest, int flags) {
        d.x.writeToParcel(value.getCategory(), dest, flags);
        d.x.writeToParcel(value.getKey(), dest, flags);
        VEHICLE_ATTRIBUTE_VALUE_LIST_ADAPTER.writeToParcel(value.getValues(), dest, flags);
    }
}
