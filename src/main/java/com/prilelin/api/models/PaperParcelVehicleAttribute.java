package com.prilelin.api.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.prilelin.api.adapters.parcel.VehicleAttributeValueParcelAdapter;

import java.util.List;

import paperparcel.internal.ListAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;
import paperparcel.TypeAdapter;

/**
 * Layout: category, key, then the list of values, in that order on both sides.
 */
final class PaperParcelVehicleAttribute {

    /**
     * Single VehicleAttributeValue elements are encoded by this custom adapter.
     */
    static final TypeAdapter<VehicleAttributeValue> VEHICLE_ATTRIBUTE_VALUE_PARCEL_ADAPTER =
            new VehicleAttributeValueParcelAdapter();
    /**
     * Here the element adapter is wrapped by Utils.readNullable/writeNullable before going into the list, whereas Trim's list
     * adapters take their element adapters directly. Reading and writing both use this one field,
     * so they stay consistent as long as nothing bypasses it.
     */
    static final TypeAdapter<List<VehicleAttributeValue>> VEHICLE_ATTRIBUTE_VALUE_LIST_ADAPTER =
            new ListAdapter<>(Utils.nullSafeClone(VEHICLE_ATTRIBUTE_VALUE_PARCEL_ADAPTER));

    @NonNull
    static final Parcelable.Creator<VehicleAttribute> CREATOR = new Parcelable.Creator<VehicleAttribute>() {
        @Override
        public VehicleAttribute createFromParcel(Parcel source) {
            String category = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String key = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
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
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCategory(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getKey(), dest, flags);
        VEHICLE_ATTRIBUTE_VALUE_LIST_ADAPTER.writeToParcel(value.getValues(), dest, flags);
    }
}
