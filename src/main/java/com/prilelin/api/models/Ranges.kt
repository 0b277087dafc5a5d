/*
 * Stores minimum and maximum bounds for mileage, year and price as a Parcelable value, plus an
 * all-zero DEFAULT that isDefault checks against.
 */
package com.prilelin.api.models

import android.os.Parcel
import android.os.Parcelable

import paperparcel.PaperParcel

@PaperParcel
data class Ranges(
        val minMileage: Int,
        val maxMileage: Int,
        val minYear: Int,
        val maxYear: Int,
        val minPrice: Int,
        val maxPrice: Int
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        PaperParcelRanges.writeToParcel(this, dest, flags)
    }

    /**
     * Uses data-class equality, so all six fields must be zero; for example, Ranges(0, 0, 0, 0, 0,
     * 1) is not default.
     */
    val isDefault : Boolean
        get() = this == Ranges.DEFAULT

    override fun describeContents(): Int = 0

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Ranges> =
                PaperParcelRanges.CREATOR

        @JvmField val DEFAULT : Ranges = Ranges(0, 0, 0, 0, 0, 0)
    }
}
