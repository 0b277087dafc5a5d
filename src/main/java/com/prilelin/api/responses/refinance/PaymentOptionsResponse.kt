/*
 * Holds PaymentOption values as a Parcelable, delegating CREATOR and writeToParcel to the
 * generated PaperParcel class.
 */
package com.prilelin.api.responses.refinance

import android.os.Parcel
import android.os.Parcelable
import com.prilelin.api.models.PaymentOption
import paperparcel.PaperParcel

@PaperParcel
data class PaymentOptionsResponse(
    val paymentOptions: List<PaymentOption>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentOptionsResponse> = PaperParcelPaymentOptionsResponse.CREATOR
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = PaperParcelPaymentOptionsResponse.writeToParcel(this, dest, flags)

    override fun describeContents() = 0
}
