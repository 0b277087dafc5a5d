package com.prilelin.features.products.workflow.domain

import android.os.Parcel
import android.os.Parcelable

import paperparcel.PaperParcel

sealed class ProductTransactionType : Parcelable {

    @PaperParcel
    data class Purchase(
        val offerId: Int
    ) : ProductTransactionType() {

        /**
         * These subclasses implement Parcelable directly rather than PaperParcelable, so each one
         * overrides writeToParcel and describeContents and delegates the writing to the generated
         * class.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            PaperParcelProductTransactionType_Purchase.writeToParcel(this, dest, flags)
        }

        /**
         * Returning 0 declares that the parcel contents hold no file descriptors.
         */
        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Purchase> = PaperParcelProductTransactionType_Purchase.CREATOR
        }
    }

    @PaperParcel
    data class Refinance(
        val refinanceId: Int
    ) : ProductTransactionType() {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            PaperParcelProductTransactionType_Refinance.writeToParcel(this, dest, flags)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<Refinance> = PaperParcelProductTransactionType_Refinance.CREATOR
        }

    }

}
