/*
 * Parcelable vehicle trim with year, make, model, pricing, mileages and options. Parceling is
 * delegated to the generated PaperParcelTrim class, and name() builds a display label from style
 * and series.
 */
package com.prilelin.api.models

import android.os.Parcel
import android.os.Parcelable
import paperparcel.PaperParcel

@PaperParcel
data class Trim(
        val id: Int,
        val year: Int,
        val make: String,
        val model: String,
        val series: String? = null,
        val style: String? = null,
        val pricing: Pricing,
        val mileages: List<Mileage>,
        val options: List<Option>
) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Trim> = PaperParcelTrim.CREATOR
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = PaperParcelTrim.writeToParcel(this, dest, flags)
    override fun describeContents() = 0

    /**
     * Joins style and series with a space, or uses whichever one is present alone. For example,
     * style "Sedan" and series "LX" give "Sedan LX", series alone gives "LX", and both null give
     * "".
     */
    fun name(): String {
        var name = style

        if (name != null) {
            if (series != null) {
                name += " $series"
            }
        } else {
            name = series
        }

        return name ?: ""
    }
}
