/*
 * Groups optional MSRP and clean, average and rough condition pricing, each null when absent,
 * parcelled via the generated PaperParcelPricing helper.
 */
package com.prilelin.api.models

import android.os.Parcel
import android.os.Parcelable

import paperparcel.PaperParcel

@PaperParcel
data class Pricing(
        val msrp: Double? = null,
        val clean: PricingCondition? = null,
        val average: PricingCondition? = null,
        val rough: PricingCondition? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Delegates so the written layout matches what CREATOR reads.
        PaperParcelPricing.writeToParcel(this, dest, flags)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Pricing> = PaperParcelPricing.CREATOR
    }
}
