/*
 * Parcelable request carrying details of the loan being refinanced. Every field has a default, so
 * callers set only what they know. Writing to and reading from a Parcel both go through the
 * PaperParcel helper.
 */
package com.prilelin.api.requests.refinance

import android.os.Parcel
import android.os.Parcelable
import paperparcel.PaperParcel

@PaperParcel
data class UpdateRefinanceCurrentLoanInfoRequest(val currentLoanInstitution: String = "",
                                                 val currentLoanApr: Float? = null,
                                                 val currentLoanDate: String = "",
                                                 val currentLoanTerm: Int? = null,
                                                 val currentLoanAmount: Float? = null,
                                                 val currentLoanBalance: Float? = null,
                                                 val currentLoanPayment: Float? = null
) : Parcelable {
    /**
     * Zero means the parcel contains no file descriptors or other special objects.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        PaperParcelUpdateRefinanceCurrentLoanInfoRequest.writeToParcel(this, dest, flags)
    }

    companion object {
        @SuppressWarnings("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateRefinanceCurrentLoanInfoRequest> = PaperParcelUpdateRefinanceCurrentLoanInfoRequest.CREATOR
    }
}
