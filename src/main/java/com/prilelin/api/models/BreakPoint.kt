/*
 * Pair of an interest rate and its breakpoint value that can travel in an Android Parcel. Writing
 * and the CREATOR come from the generated PaperParcelBreakPoint.
 */
package com.prilelin.api.models

import android.os.Parcel
import android.os.Parcelable

import paperparcel.PaperParcel

@PaperParcel
data class BreakPoint(val interestRate: Float,
                      val breakpoint: Float) : Parcelable {

    companion object {
        @Suppress("unused")
        @JvmField val CREATOR = PaperParcelBreakPoint.CREATOR
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = PaperParcelBreakPoint.writeToParcel(this, dest, flags)
    override fun describeContents() = 0

}
