package com.prilelin.api.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import java.util.List;

import paperparcel.a.a_2;
import paperparcel.a.b_2;
import paperparcel.a.d;
import paperparcel.a.e;

/**
 * Reads and writes SystemConfiguration to a Parcel. createFromParcel must consume values in
 * exactly the order writeToParcel emits them, or every later field is misread.
 */
final class PaperParcelSystemConfiguration {

    static final paperparcel.a_2<State> STATE_ENUM_ADAPTER = new a_2<State>(State.class);
    /**
     * The buy, sell and refi state lists all share this one adapter, so changing how it is built
     * changes the encoding of all three at once.
     */
    static final paperparcel.a_2<List<State>> STATE_LIST_ADAPTER = new b_2<>(e.a(STATE_ENUM_ADAPTER));
    static final paperparcel.a_2<List<String>> STRING_LIST_ADAPTER = new b_2<>(d.x);

    @NonNull
    static final Parcelable.Creator<SystemConfiguration> CREATOR = new Parcelable.Creator<SystemConfiguration>() {
        @Override
        public SystemConfiguration createFromParcel(Parcel source) {
            String recognizeUrl = d.x.readFromParcel(source);
            List<State> buyActiveStates = STATE_LIST_ADAPTER.readFromParcel(source);
            List<State> sellActiveStates = STATE_LIST_ADAPTER.readFromParcel(source);
            List<State> refiActiveStates = STATE_LIST_ADAPTER.readFromParcel(source);
            // The last two fields go through e.a on both sides. Any field moved here must use the
            // same call form when read and when written.
            Integer avgRefiMonthlySavings = e.a(source, d.a);
            List<String> featureFlags = e.a(source, STRING_LIST_ADAPTER);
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

    static void writeToParcel(@NonNull SystemConfiguration value, @NonNull Parcel dest, int flags) {
        d.x.writeToParcel(value.getRecognizeUrl(), dest, flags);
        STATE_LIST_ADAPTER.writeToParcel(value.getBuyActiveStates(), dest, flags);
        STATE_LIST_ADAPTER.writeToParcel(value.getSellActiveStates(), dest, flags);
        STATE_LIST_ADAPTER.writeToParcel(value.getRefiActiveStates(), dest, flags);
        e.a(value.getAvgRefiMonthlySavings(), dest, flags, d.a);
        e.a(value.getFeatureFlags(), dest, flags, STRING_LIST_ADAPTER);
    }
}
