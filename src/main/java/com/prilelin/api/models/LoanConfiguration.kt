/*
 * Holds a loan's limits, step sizes and default rates as one immutable value that can be passed
 * between Android components in a Parcel. PaperParcelLoanConfiguration supplies both the CREATOR
 * that rebuilds it and the writeToParcel logic, so fields are written and read in one matching
 * order.
 */
package com.prilelin.api.models

import android.os.Parcel
import android.os.Parcelable
import paperparcel.PaperParcel

@PaperParcel
data class LoanConfiguration(
    val askingPricePercentOver: Double,
    val askingPricePercentUnder: Double,
    val downPaymentMultiplicationFactor: Double,
    val downPaymentPercentDefault: Double,
    val estimatedPaymentApr: Double,
    val offerAmountAdditionalPercentOver: Double,
    val offerAmountAdditionalPercentUnder: Double,
    val askingPriceStep: Int,
    val downPaymentStep: Int,
    val estimatedPaymentTerm: Int,
    val maxMinAmountFinanced: Int,
    val maxVehicleAge: Int,
    val maxVehicleMileage: Int,
    val maxMonthlyPayment: Int,
    val minMonthlyPayment: Int,
    val maxTerm: Int,
    val minTerm: Int,
    val monthlyPaymentStep: Int,
    val offerAmountStep: Int,
    val periodsPerYear: Int
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoanConfiguration> = PaperParcelLoanConfiguration.CREATOR
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        PaperParcelLoanConfiguration.writeToParcel(this, dest, flags)
    }

    override fun describeContents() = 0
}
