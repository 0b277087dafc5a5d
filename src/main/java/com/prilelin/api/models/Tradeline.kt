/*
 * Holds one tradeline's loan figures as read by Gson, with several fields renamed from their JSON
 * keys. Its Parcelable support is delegated to the PaperParcel-generated PaperParcelTradeline
 * class.
 */
package com.prilelin.api.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date
import paperparcel.PaperParcel

@PaperParcel
data class Tradeline(
        val tradelineIndex: String,
        val institution: String,
        @SerializedName("payment")
        val monthlyPayment: Float,
        @SerializedName("balance")
        val currentBalance: Float,
        @SerializedName("amount")
        val startingBalance: Float,
        val term: Int,
        val apr: Float,
        @SerializedName("remaining")
        val monthsRemaining: Int,
        @SerializedName("origination_date")
        val startDate: Date
) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Tradeline> = PaperParcelTradeline.CREATOR
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = PaperParcelTradeline.writeToParcel(this, dest, flags)
    override fun describeContents() = 0
}
