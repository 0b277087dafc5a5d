/*
 * Carries a loan's payment, balance, term, origination date and APR as a Parcelable value. It
 * hands both writing and rebuilding to PaperParcelLoanDetails.
 */
package com.prilelin.api.models

import android.os.Parcel
import android.os.Parcelable
import paperparcel.PaperParcel
import java.util.Date

@PaperParcel
data class LoanDetails(
    val monthlyPayment: Float,
    val principleBalance: Float,
    val loanTerm: Int,
    val originationDate: Date,
    val apr: Float
) : Parcelable {
    companion object {
        /**
         * Static CREATOR that Android reads by name to rebuild the object.
         */
        @JvmField val CREATOR: Parcelable.Creator<LoanDetails> = PaperParcelLoanDetails.CREATOR
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = PaperParcelLoanDetails.writeToParcel(this, dest, flags)
    override fun describeContents(): Int = 0
}
