/*
 * Holds one refinance offer for a vehicle, filled from JSON and passed between Android components
 * as a Parcelable. Only id, vehicleId and status have no defaults; every other field defaults to
 * null, and fees defaults to an empty list. The @SerializedName annotations map the JSON keys
 * current_loan_date, current_loan_amount and current_loan_balance onto differently named
 * properties. Writing and reading the parcel are both handed to the PaperParcel-generated
 * PaperParcelRefinance.
 */
package com.prilelin.api.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date
import paperparcel.PaperParcel

@PaperParcel
data class Refinance (
        val id: Int,
        val vehicleId: Int,
        val status: Status,
        val cashBackAmount: Float? = null,
        val monthlyPayment: Float? = null,
        val totalAmount: Float? = null,
        val calculatedPayment: Float? = null,
        val apr: Float? = null,
        val interestRate: Float? = null,
        val term: Int? = null,
        val openTradelines: List<Tradeline>? = null,
        val cashBackOptions: CashBackOptions? = null,
        val currentLoanTradelineIndex: String? = null,
        val currentLoanInstitution: String? = null,
        val currentLoanApr: Float? = null,
        @SerializedName("current_loan_date") val currentLoanStartDate: Date? = null,
        val currentLoanTerm: Int? = null,
        val currentLoanTermRemaining: Int? = null,
        @SerializedName("current_loan_amount") val currentLoanStartingBalance: Float? = null,
        @SerializedName("current_loan_balance") val currentLoanCurrentBalance: Float? = null,
        val currentLoanPayment: Float? = null,
        val creditError: CreditError? = null,
        val nextActions: List<NextAction>? = null,
        val canBeatTerms: Boolean? = null,
        val products: List<Product>? = null,
        val verifiedPayoffAmount: Float? = null,
        val calculatedTerm: Int? = null,
        val termsDidChange: Boolean? = null,
        val scoreDisclosure: String? = null,
        val fees: List<Fee> = emptyList()
) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Refinance> = PaperParcelRefinance.CREATOR
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        PaperParcelRefinance.writeToParcel(this, dest, flags)
    }

    /**
     * Each JSON value is lowercase, while the Kotlin constant names are capitalized.
     */
    enum class Status {
        @SerializedName("qualified") Qualified,
        @SerializedName("complete") Complete,
        @SerializedName("closing") Closing,
        @SerializedName("sold") Sold,
        @SerializedName("cancelled") Cancelled,
        @SerializedName("rejected") Rejected,
        @SerializedName("expired") Expired,
        @SerializedName("reset") Reset,
        @SerializedName("pending") Pending
    }

    enum class RefiAction {
        MoreInfoNeeded,
        SetLoanDetails,
        SetTerms,
        Done,
        Rejected,
        CantBeatTerms,
        OpenTodos,
        CallUs
    }
}
