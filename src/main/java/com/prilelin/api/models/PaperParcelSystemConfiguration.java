/*
 * Turns a SystemConfiguration into a flat run of Parcel values and back. writeToParcel pushes its
 * six fields in a fixed order, and CREATOR.createFromParcel pulls them back in that same order to
 * rebuild the object through its constructor. The static adapters below are used on both sides, so
 * each field is decoded by the same adapter that encoded it.
 */
package com.prilelin.api.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import java.util.List;

import paperparcel.TypeAdapter;
import paperparcel.internal.EnumAdapter;
import paperparcel.internal.ListAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelSystemConfiguration {

    static final TypeAdapter<State> STATE_ENUM_ADAPTER = new EnumAdapter<State>(State.class);
    /**
     * The three state lists share this one list adapter. Its element adapter is the enum adapter
     * passed through Utils.nullSafeClone, so every list element goes through that null-safe form.
     */
    static final TypeAdapter<List<State>> STATE_LIST_ADAPTER = new ListAdapter<>(Utils.nullSafeClone(STATE_ENUM_ADAPTER));
    static final TypeAdapter<List<String>> STRING_LIST_ADAPTER = new ListAdapter<>(StaticAdapters.STRING_ADAPTER);

    @NonNull
    static final Parcelable.Creator<SystemConfiguration> CREATOR = new Parcelable.Creator<SystemConfiguration>() {
        @Override
        public SystemConfiguration createFromParcel(Parcel source) {
            // A Parcel stores no field names, and each read simply takes the next value. These six
            // reads must therefore stay in step with the six writes in writeToParcel, or every
            // later field is decoded from the wrong bytes.
            String recognizeUrl = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            List<State> buyActiveStates = STATE_LIST_ADAPTER.readFromParcel(source);
            List<State> sellActiveStates = STATE_LIST_ADAPTER.readFromParcel(source);
            List<State> refiActiveStates = STATE_LIST_ADAPTER.readFromParcel(source);
            // The last two fields go through Utils.readNullable/writeNullable on both sides. Any field moved here must use the
            // same call form when read and when written.
            Integer avgRefiMonthlySavings = Utils.readNullable(source, StaticAdapters.INTEGER_ADAPTER);
            List<String> featureFlags = Utils.readNullable(source, STRING_LIST_ADAPTER);
            return new SystemConfiguration(recognizeUrl, buyActiveStates, sellActiveStates,
                    refiActiveStates, avgRefiMonthlySavings, featureFlags);
        }

        @Override
        public SystemConfiguration[] newArray(int size) {
            return new SystemConfiguration[size];
        }
    };

    private PaperParcelSystemConfiguration() {
    }

    /**
     * Every field added here needs its read added in createFromParcel at the same position.
     */
    static void writeToParcel(@NonNull SystemConfiguration value, @NonNull Parcel dest, int flags) {
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getRecognizeUrl(), dest, flags);
        STATE_LIST_ADAPTER.writeToParcel(value.getBuyActiveStates(), dest, flags);
        STATE_LIST_ADAPTER.writeToParcel(value.getSellActiveStates(), dest, flags);
        STATE_LIST_ADAPTER.writeToParcel(value.getRefiActiveStates(), dest, flags);
        Utils.writeNullable(value.getAvgRefiMonthlySavings(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
        Utils.writeNullable(value.getFeatureFlags(), dest, flags, STRING_LIST_ADAPTER);
    }
}
