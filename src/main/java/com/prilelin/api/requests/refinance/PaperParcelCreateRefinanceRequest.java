/*
 * Parcel codec for CreateRefinanceRequest: writeToParcel writes vehicle id, stated gross income,
 * current address id and blackbox in that order, and CREATOR reads them back in the same order
 * into the constructor.
 */
package com.prilelin.api.requests.refinance;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.internal.StaticAdapters;

final class PaperParcelCreateRefinanceRequest {
    @NonNull
    static final Parcelable.Creator<CreateRefinanceRequest> CREATOR = new Parcelable.Creator<CreateRefinanceRequest>() {
        @Override
        public CreateRefinanceRequest createFromParcel(Parcel source) {
            // Reads must follow writeToParcel's order exactly, since a Parcel holds no field
            // names; swapping the two readInt calls would silently exchange the vehicle and
            // address ids.
            return new CreateRefinanceRequest(source.readInt(), source.readDouble(), source.readInt(), StaticAdapters.STRING_ADAPTER.readFromParcel(source));
        }

        @Override
        public CreateRefinanceRequest[] newArray(int size) {
            return new CreateRefinanceRequest[size];
        }
    };

    private PaperParcelCreateRefinanceRequest() {
    }

    static void writeToParcel(@NonNull CreateRefinanceRequest value, @NonNull Parcel dest, int flags) {
        dest.writeInt(value.getVehicleId());
        dest.writeDouble(value.getStatedGrossIncome());
        dest.writeInt(value.getCurrentAddressId());
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getBlackbox(), dest, flags);
    }
}
