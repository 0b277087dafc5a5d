/*
 * Parcel codec for UpdateRefinanceCurrentLoanInfoRequest that writes seven loan fields in a fixed
 * order and reads them back in the same order into the constructor. The institution and date
 * strings go through the string adapter directly, while apr, term, amount, balance and payment are
 * boxed values passed through Utils.writeNullable and readNullable, so each of them may be null.
 */
package com.prilelin.api.requests.refinance;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelUpdateRefinanceCurrentLoanInfoRequest {
    @NonNull
    static final Parcelable.Creator<UpdateRefinanceCurrentLoanInfoRequest> CREATOR = new Parcelable.Creator<UpdateRefinanceCurrentLoanInfoRequest>() {
        @Override
        public UpdateRefinanceCurrentLoanInfoRequest createFromParcel(Parcel source) {
            // Argument order is institution, apr, date, term, amount, balance, payment, matching
            // writeToParcel; reading a value with the wrong adapter, such as term with the float
            // adapter, would misalign every field read after it.
            return new UpdateRefinanceCurrentLoanInfoRequest(StaticAdapters.STRING_ADAPTER.readFromParcel(source), Utils.readNullable(source, StaticAdapters.FLOAT_ADAPTER), StaticAdapters.STRING_ADAPTER.readFromParcel(source), Utils.readNullable(source, StaticAdapters.INTEGER_ADAPTER), Utils.readNullable(source, StaticAdapters.FLOAT_ADAPTER), Utils.readNullable(source, StaticAdapters.FLOAT_ADAPTER), Utils.readNullable(source, StaticAdapters.FLOAT_ADAPTER));
        }

        @Override
        public UpdateRefinanceCurrentLoanInfoRequest[] newArray(int size) {
            return new UpdateRefinanceCurrentLoanInfoRequest[size];
        }
    };

    private PaperParcelUpdateRefinanceCurrentLoanInfoRequest() {
    }

    static void writeToParcel(@NonNull UpdateRefinanceCurrentLoanInfoRequest value, @NonNull Parcel dest, int flags) {
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCurrentLoanInstitution(), dest, flags);
        // writeNullable records whether the value is present so readNullable can return null, and
        // the two must stay paired for the same field or the stream shifts.
        Utils.writeNullable(value.getCurrentLoanApr(), dest, flags, StaticAdapters.FLOAT_ADAPTER);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCurrentLoanDate(), dest, flags);
        Utils.writeNullable(value.getCurrentLoanTerm(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
        Utils.writeNullable(value.getCurrentLoanAmount(), dest, flags, StaticAdapters.FLOAT_ADAPTER);
        Utils.writeNullable(value.getCurrentLoanBalance(), dest, flags, StaticAdapters.FLOAT_ADAPTER);
        Utils.writeNullable(value.getCurrentLoanPayment(), dest, flags, StaticAdapters.FLOAT_ADAPTER);
    }
}
