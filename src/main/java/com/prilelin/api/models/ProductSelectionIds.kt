/*
 * Pairs a product id with an option id as a Parcelable value, with parceling done by PaperParcel's
 * generated helper; both ids are strings here, unlike Option's Int id.
 */
package com.prilelin.api.models

import android.os.Parcel
import android.os.Parcelable
import paperparcel.PaperParcel

@PaperParcel
data class ProductSelectionIds(
        val productId: String,
        val optionId: String
) : Parcelable {
    companion object {
        @JvmField val CREATOR = PaperParcelProductSelectionIds.CREATOR
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        PaperParcelProductSelectionIds.writeToParcel(this, dest, flags)
    }
}
