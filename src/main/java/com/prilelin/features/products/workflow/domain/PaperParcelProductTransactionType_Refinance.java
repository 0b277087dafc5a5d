/*
 * Writes a ProductTransactionType.Refinance to an Android Parcel and reads it back; the refinance
 * id, a single int, is its whole state.
 */
package com.prilelin.features.products.workflow.domain;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

final class PaperParcelProductTransactionType_Refinance {

    @NonNull
    static final Parcelable.Creator<ProductTransactionType.Refinance> CREATOR = new Parcelable.Creator<ProductTransactionType.Refinance>() {
        @Override
        public ProductTransactionType.Refinance createFromParcel(Parcel in) {
            // Reads the one int written by writeToParcel and uses it as the refinance id.
            return new ProductTransactionType.Refinance(in.readInt());
        }

        @Override
        public ProductTransactionType.Refinance[] newArray(int size) {
            return new ProductTransactionType.Refinance[size];
        }
    };

    private PaperParcelProductTransactionType_Refinance() {
    }

    static void writeToParcel(@NonNull ProductTransactionType.Refinance value, @NonNull Parcel dest, int flags) {
        // Only the refinance id is written, so reading must consume exactly one int.
        dest.writeInt(value.getRefinanceId());
    }
}
