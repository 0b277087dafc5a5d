/*
 * Stores a Trim in a Parcel: id and year as ints, four strings, a Pricing object, then lists of
 * Mileage and Option. Each nested object is handed to its own adapter. CREATOR repeats the same
 * steps in the same order to rebuild the Trim.
 */
package com.prilelin.api.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import java.util.List;

import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.TypeAdapter;

final class PaperParcelTrim {

    /**
     * The nested Pricing, Mileage and Option values go through ParcelableAdapter, so their bytes
     * inside this Trim's data come from each type's own Parcelable form.
     */
    static final TypeAdapter<Pricing> PRICING_PARCELABLE_ADAPTER = new ParcelableAdapter<Pricing>(null);
    static final TypeAdapter<Mileage> MILEAGE_PARCELABLE_ADAPTER = new ParcelableAdapter<Mileage>(null);
    /**
     * Unlike the list adapters in the SystemConfiguration and User files, both list adapters here
     * take their element adapter as is, without Utils.nullSafeClone.
     */
    static final TypeAdapter<List<Mileage>> MILEAGE_LIST_ADAPTER = new ListAdapter<>(MILEAGE_PARCELABLE_ADAPTER);
    static final TypeAdapter<Option> OPTION_PARCELABLE_ADAPTER = new ParcelableAdapter<Option>(null);
    static final TypeAdapter<List<Option>> OPTION_LIST_ADAPTER = new ListAdapter<>(OPTION_PARCELABLE_ADAPTER);

    @NonNull
    static final Parcelable.Creator<Trim> CREATOR = new Parcelable.Creator<Trim>() {
        @Override
        public Trim createFromParcel(Parcel source) {
            int id = source.readInt();
            int year = source.readInt();
            String make = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String model = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String series = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String style = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            // Each nested read consumes exactly the bytes its matching write produced. That is how
            // the mileages read starts where pricing ended, as long as the order matches
            // writeToParcel.
            Pricing pricing = PRICING_PARCELABLE_ADAPTER.readFromParcel(source);
            List<Mileage> mileages = MILEAGE_LIST_ADAPTER.readFromParcel(source);
            List<Option> options = OPTION_LIST_ADAPTER.readFromParcel(source);
            return new Trim(id, year, make, model, series, style, pricing, mileages, options);
        }

        @Override
        public Trim[] newArray(int size) {
            return new Trim[size];
        }
    };

    private PaperParcelTrim() {
    }

    /**
     * The order is two ints, four strings, pricing, mileages, options. Adding a field means adding
     * its read at the same position in createFromParcel.
     */
    static void writeToParcel(@NonNull Trim value, @NonNull Parcel dest, int flags) {
        dest.writeInt(value.getId());
        dest.writeInt(value.getYear());
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getMake(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getModel(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSeries(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getStyle(), dest, flags);
        PRICING_PARCELABLE_ADAPTER.writeToParcel(value.getPricing(), dest, flags);
        MILEAGE_LIST_ADAPTER.writeToParcel(value.getMileages(), dest, flags);
        OPTION_LIST_ADAPTER.writeToParcel(value.getOptions(), dest, flags);
    }
}
