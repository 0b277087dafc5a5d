/*
 * Holds nullable private-party, retail and trade-in prices for one condition, parcelled via the
 * generated PaperParcelPricingCondition helper.
 */
package com.prilelin.api.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import paperparcel.PaperParcel

@PaperParcel
data class PricingCondition(
        @SerializedName("private")
        val privatePricing: Double? = null,
        @SerializedName("retail")
        val retailPricing: Double? = null,
        @SerializedName("tradein")
        val tradeinPricing: Double? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        PaperParcelPricingCondition.writeToParcel(this, dest, flags)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PricingCondition> = PaperParcelPricingCondition.CREATOR
    }
}
