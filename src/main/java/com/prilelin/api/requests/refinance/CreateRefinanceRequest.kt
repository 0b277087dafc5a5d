/*
 * Parcelable request with the vehicle, stated income, address and blackbox values needed to create
 * a refinance.
 */
package com.prilelin.api.requests.refinance

import android.os.Parcel
import android.os.Parcelable
import paperparcel.PaperParcel

@PaperParcel
data class CreateRefinanceRequest(
        val vehicleId: Int,
        val statedGrossIncome: Double,
        val currentAddressId: Int,
        val blackbox: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        PaperParcelCreateRefinanceRequest.writeToParcel(this, dest, flags)
    }

    companion object {
        @SuppressWarnings("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<CreateRefinanceRequest> = PaperParcelCreateRefinanceRequest.CREATOR
    }
}
