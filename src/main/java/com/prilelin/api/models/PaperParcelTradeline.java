/*
 * Stores a Tradeline in a Parcel as two strings, a run of float and int amounts, and a Date
 * encoded by DateParcelTypeAdapter. CREATOR reads the same nine values back in the same order and
 * passes them to the constructor.
 */
package com.prilelin.api.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.prilelin.api.adapters.parcel.DateParcelTypeAdapter;

import java.util.Date;

import paperparcel.internal.StaticAdapters;
import paperparcel.TypeAdapter;

final class PaperParcelTradeline {

    static final TypeAdapter<Date> DATE_PARCEL_TYPE_ADAPTER = new DateParcelTypeAdapter();

    @NonNull
    static final Parcelable.Creator<Tradeline> CREATOR = new Parcelable.Creator<Tradeline>() {
        @Override
        public Tradeline createFromParcel(Parcel source) {
            String tradelineIndex = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String institution = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            // The amounts are primitives with no type tag, so readFloat here must pair with
            // writeFloat below and readInt with writeInt. If term were turned into a float on one
            // side only, the values read from that point on would no longer match what was
            // written.
            float monthlyPayment = source.readFloat();
            float currentBalance = source.readFloat();
            float startingBalance = source.readFloat();
            int term = source.readInt();
            float apr = source.readFloat();
            int monthsRemaining = source.readInt();
            // startDate is read last because it is written last. The date adapter consumes exactly
            // what its writeToParcel produced.
            Date startDate = DATE_PARCEL_TYPE_ADAPTER.readFromParcel(source);
            return new Tradeline(tradelineIndex, institution, monthlyPayment, currentBalance, startingBalance,
                    term, apr, monthsRemaining, startDate);
        }

        @Override
        public Tradeline[] newArray(int size) {
            return new Tradeline[size];
        }
    };

    private PaperParcelTradeline() {
    }

    /**
     * value must be non-null, because every getter is called on it without a check.
     */
    static void writeToParcel(@NonNull Tradeline value, @NonNull Parcel dest, int flags) {
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getTradelineIndex(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getInstitution(), dest, flags);
        dest.writeFloat(value.getMonthlyPayment());
        dest.writeFloat(value.getCurrentBalance());
        dest.writeFloat(value.getStartingBalance());
        dest.writeInt(value.getTerm());
        dest.writeFloat(value.getApr());
        dest.writeInt(value.getMonthsRemaining());
        DATE_PARCEL_TYPE_ADAPTER.writeToParcel(value.getStartDate(), dest, flags);
    }
}
