/*
 * Writes a ProductSelection.Selected to an Android Parcel and reads it back as two Parcelable
 * values, the product and then the chosen option.
 */
package com.prilelin.features.products.workflow.domain;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.prilelin.api.models.Product;

import paperparcel.TypeAdapter;
import paperparcel.internal.ParcelableAdapter;

final class PaperParcelProductSelection_Selected {
    /**
     * Option and product each use their own CREATOR, so each part's layout is owned by its model
     * class.
     */
    static final TypeAdapter<Product.Option> PRODUCT__OPTION_PARCELABLE_ADAPTER = new ParcelableAdapter<>(Product.Option.CREATOR);
    static final TypeAdapter<Product> PRODUCT_PARCELABLE_ADAPTER = new ParcelableAdapter<>(Product.CREATOR);

    @NonNull
    static final Parcelable.Creator<ProductSelection.Selected> CREATOR = new Parcelable.Creator<ProductSelection.Selected>() {
        @Override
        public ProductSelection.Selected createFromParcel(Parcel in) {
            // Java evaluates the constructor arguments left to right, so the product is read
            // before the option, the same order writeToParcel uses; swapping either side would
            // misread the parcel.
            return new ProductSelection.Selected((Product) PRODUCT_PARCELABLE_ADAPTER.readFromParcel(in), (Product.Option) PRODUCT__OPTION_PARCELABLE_ADAPTER.readFromParcel(in));
        }

        @Override
        public ProductSelection.Selected[] newArray(int size) {
            return new ProductSelection.Selected[size];
        }
    };

    private PaperParcelProductSelection_Selected() {
    }

    static void writeToParcel(@NonNull ProductSelection.Selected value, @NonNull Parcel dest, int flags) {
        PRODUCT_PARCELABLE_ADAPTER.writeToParcel(value.getProduct(), dest, flags);
        // The option must stay after the product to match createFromParcel.
        PRODUCT__OPTION_PARCELABLE_ADAPTER.writeToParcel(value.getOption(), dest, flags);
    }
}
