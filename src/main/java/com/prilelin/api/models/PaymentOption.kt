/*
 * Pairs a payment term with its payment amount and makes the pair Parcelable through the generated
 * PaperParcelPaymentOption helper.
 */
package com.prilelin.api.models

import android.os.Parcel
import android.os.Parcelable

import paperparcel.PaperParcel

@PaperParcel
data class PaymentOption(
        val term: Int,
        val payment: Float
) : Parcelable {
    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        PaperParcelPaymentOption.writeToParcel(this, dest, flags)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PaymentOption> = PaperParcelPaymentOption.CREATOR
    }
}
