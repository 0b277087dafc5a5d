/*
 * Holds an option id with optional name and average, clean and rough values, parcelled through the
 * generated PaperParcelOption helper.
 */
package com.prilelin.api.models

import android.os.Parcel
import android.os.Parcelable

import paperparcel.PaperParcel

@PaperParcel
data class Option(
        val id: Int,
        val name: String? = null,
        val average: Double? = null,
        val clean: Double? = null,
        val rough: Double? = null,
        var inverse: Boolean = false
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        PaperParcelOption.writeToParcel(this, dest, flags)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Option> = PaperParcelOption.CREATOR
    }
}
