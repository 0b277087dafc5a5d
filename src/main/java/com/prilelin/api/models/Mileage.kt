/*
 * Holds a mileage range with average, clean and rough values, made parcelable through the
 * PaperParcelMileage helper.
 */
package com.prilelin.api.models

import android.os.Parcel
import android.os.Parcelable
import paperparcel.PaperParcel

@PaperParcel
data class Mileage(
    val rangeBegin: Int,
    val rangeEnd: Int,
    val average: Double = 0.0,
    val clean: Double = 0.0,
    val rough: Double = 0.0
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        PaperParcelMileage.writeToParcel(this, dest, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Mileage> = PaperParcelMileage.CREATOR
    }
}
