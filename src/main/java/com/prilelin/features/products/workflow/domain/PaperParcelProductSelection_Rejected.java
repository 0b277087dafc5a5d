/*
 * Writes a ProductSelection.Rejected to an Android Parcel and reads it back, storing only its
 * product through Product's own Parcelable creator.
 */
package com.prilelin.features.products.workflow.domain;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.prilelin.api.models.Product;

import paperparcel.TypeAdapter;
import paperparcel.internal.ParcelableAdapter;

final class PaperParcelProductSelection_Rejected {
    /**
     * Delegates the product's bytes to Product.CREATOR, so this format changes whenever Product's
     * parcel layout changes.
     */
    static final TypeAdapter<Product> PRODUCT_PARCELABLE_ADAPTER = new ParcelableAdapter<>(Product.CREATOR);

    @NonNull
    static final Parcelable.Creator<ProductSelection.Rejected> CREATOR = new Parcelable.Creator<ProductSelection.Rejected>() {
        @Override
        public ProductSelection.Rejected createFromParcel(Parcel in) {
            // Reads exactly the one product that writeToParcel wrote.
            return new ProductSelection.Rejected((Product) PRODUCT_PARCELABLE_ADAPTER.readFromParcel(in));
        }

        @Override
        public ProductSelection.Rejected[] newArray(int size) {
            return new ProductSelection.Rejected[size];
        }
    };

    private PaperParcelProductSelection_Rejected() {
    }

    /**
     * Writes only the product, so any other state of Rejected is not kept across parceling.
     */
    static void writeToParcel(@NonNull ProductSelection.Rejected value, @NonNull Parcel dest, int flags) {
        PRODUCT_PARCELABLE_ADAPTER.writeToParcel(value.getProduct(), dest, flags);
    }
}
