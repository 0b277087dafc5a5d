/*
 * Parcelable support for ACHInfo: writeToParcel flattens its nine fields into a Parcel, and
 * CREATOR rebuilds an ACHInfo by reading them back. The Operation enum goes through an
 * EnumAdapter, the two amounts are raw doubles, and the six strings use PaperParcel's string
 * adapter. Reads must occur in exactly the write order, because a Parcel holds values by position
 * with no field names.
 */
package com.prilelin.api.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.TypeAdapter;
import paperparcel.internal.EnumAdapter;
import paperparcel.internal.StaticAdapters;

final class PaperParcelACHInfo {
    @NonNull
    static final Parcelable.Creator<ACHInfo> CREATOR;
    /**
     * One shared adapter for the Operation enum, used by both the write path and the read path.
     */
    static final TypeAdapter<ACHInfo.Operation> A_C_H_INFO__OPERATION_ENUM_ADAPTER = new EnumAdapter<>(ACHInfo.Operation.class);

    private PaperParcelACHInfo() {
    }

    /**
     * This order is the wire format: operation, amount, hours, payoff amount, then the five bank
     * and contact strings. Adding, removing or reordering a field must be mirrored in
     * createFromParcel.
     */
    static void writeToParcel(@NonNull ACHInfo info, @NonNull Parcel parcel, int flags) {
        A_C_H_INFO__OPERATION_ENUM_ADAPTER.writeToParcel(info.getOperation(), parcel, flags);
        parcel.writeDouble(info.getAmount());
        StaticAdapters.STRING_ADAPTER.writeToParcel(info.getHoursOfOperation(), parcel, flags);
        parcel.writeDouble(info.getLienholderPayoffAmount());
        StaticAdapters.STRING_ADAPTER.writeToParcel(info.getBankName(), parcel, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(info.getRoutingNumber(), parcel, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(info.getAccountNumber(), parcel, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(info.getAccountType(), parcel, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(info.getCancellationPhoneNumber(), parcel, flags);
    }

    static {
        CREATOR = new Parcelable.Creator<ACHInfo>() {
            @Override
            public ACHInfo createFromParcel(Parcel parcel) {
                ACHInfo.Operation operation = PaperParcelACHInfo.A_C_H_INFO__OPERATION_ENUM_ADAPTER.readFromParcel(parcel);
                // Each read consumes the next value, so swapping the two readDouble calls would
                // silently exchange amount and payoff amount.
                double amount = parcel.readDouble();
                String hoursOfOperation = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
                double lienholderPayoffAmount = parcel.readDouble();
                String bankName = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
                String routingNumber = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
                String accountNumber = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
                String accountType = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
                String cancellationPhoneNumber = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
                // Values go to the ACHInfo constructor in the same order they were read.
                return new ACHInfo(operation, amount, hoursOfOperation, lienholderPayoffAmount, bankName, routingNumber, accountNumber, accountType, cancellationPhoneNumber);
            }

            @Override
            public ACHInfo[] newArray(int size) {
                return new ACHInfo[size];
            }
        };
    }
}
