/*
 * Writes a ProductTransactionType.Purchase to an Android Parcel and reads it back; the offer id, a
 * single int, is its whole state.
 */
package com.prilelin.features.products.workflow.domain;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

final class PaperParcelProductTransactionType_Purchase {

    @NonNull
    static final Parcelable.Creator<ProductTransactionType.Purchase> CREATOR = new Parcelable.Creator<ProductTransactionType.Purchase>() {
        @Override
        public ProductTransactionType.Purchase createFromParcel(Parcel in) {
            // Reads the one int written by writeToParcel and uses it as the offer id.
            return new ProductTransactionType.Purchase(in.readInt());
        }

        @Override
        public ProductTransactionType.Purchase[] newArray(int size) {
            return new ProductTransactionType.Purchase[size];
        }
    };

    private PaperParcelProductTransactionType_Purchase() {
    }

    static void writeToParcel(@NonNull ProductTransactionType.Purchase value, @NonNull Parcel dest, int flags) {
        // Only the offer id is written, so a Purchase round-trips to an equal offer id and nothing
        // else.
        dest.writeInt(value.getOfferId());
    }
}
