/*
 * Cash-back range with a minimum, a maximum, an integer step and optional rate breakpoints.
 * Parceling goes through the generated PaperParcelCashBackOptions.
 */
package com.prilelin.api.models

import android.os.Parcel
import android.os.Parcelable

import paperparcel.PaperParcel

@PaperParcel
data class CashBackOptions(val min: Float,
                           val max: Float,
                           val step: Int,
                           val breakpoints: List<BreakPoint>? = null) : Parcelable {

    companion object {
        @Suppress("unused")
        @JvmField val CREATOR = PaperParcelCashBackOptions.CREATOR
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = PaperParcelCashBackOptions.writeToParcel(this, dest, flags)
    override fun describeContents(): Int = 0

}
