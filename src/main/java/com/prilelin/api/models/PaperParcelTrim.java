package com.prilelin.api.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import java.util.List;

import paperparcel.a.b_2;
import paperparcel.a.c_2;
import paperparcel.a.d;
import paperparcel.a_2;

/**
 * Layout: id, year, four strings, pricing, then the mileage and option lists, in the same order in
 * createFromParcel and writeToParcel.
 */
final class PaperParcelTrim {

    static final a_2<Pricing> PRICING_PARCELABLE_ADAPTER = new c_2<Pricing>(null);
    static final a_2<Mileage> MILEAGE_PARCELABLE_ADAPTER = new c_2<Mileage>(null);
    /**
     * Each list adapter wraps the element adapter declared just above it. Java rejects a forward
     * reference in a static initializer, so keep each element adapter declared first.
     */
    static final a_2<List<Mileage>> MILEAGE_LIST_ADAPTER = new b_2<>(MILEAGE_PARCELABLE_ADAPTER);
    static final a_2<Option> OPTION_PARCELABLE_ADAPTER = new c_2<Option>(null);
    static final a_2<List<Option>> OPTION_LIST_ADAPTER = new b_2<>(OPTION_PARCELABLE_ADAPTER);

    @NonNull
    static final Parcelable.Creator<Trim> CREATOR = new Parcelable.Creator<Trim>() {
        @Override
        public Trim createFromParcel(Parcel source) {
            int id = source.readInt();
            int year = source.readInt();
            String make = d.x.readFromParcel(source);
            String model = d.x.readFromParcel(source);
            String series = d.x.readFromParcel(source);
            String style = d.x.readFromParcel(source);
            Pricing pricing = PRICING_PARCELABLE_ADAPTER.readFromParcel(source);
            List<Mileage> mileages = MILEAGE_LIST_ADAPTER.readFromParcel(source);
            List<Option> options = OPTION_LIST_ADAPTER.readFromParcel(source);
            // make, model, series and style are all Strings, and id and year are both ints, so a
            // swap against the constructor still compiles.
            return new Trim(id, year, make, model, series, style, pricing, mileages, options);
        }

        @Override
        public Trim[] newArray(int size) {
            return new Trim[size];
        }
    };

    private PaperParcelTrim() {
    }

    static void writeToParcel(@NonNull Trim value, @NonNull Parcel dest, int flags) {
        dest.writeInt(value.getId());
        dest.writeInt(value.getYear());
        d.x.writeToParcel(value.getMake(), dest, flags);
        d.x.writeToParcel(value.getModel(), dest, flags);
        d.x.writeToParcel(value.getSeries(), dest, flags);
        d.x.writeToParcel(value.getStyle(), dest, flags);
        PRICING_PARCELABLE_ADAPTER.writeToParcel(value.getPricing(), dest, flags);
        MILEAGE_LIST_ADAPTER.writeToParcel(value.getMileages(), dest, flags);
        OPTION_LIST_ADAPTER.writeToParcel(value.getOptions(), dest, flags);
    }
}
