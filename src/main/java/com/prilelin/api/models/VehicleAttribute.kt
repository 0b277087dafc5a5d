/*
 * Pairs a category and key with a list of values, parcelled through the generated
 * `PaperParcelVehicleAttribute`.
 */
package com.prilelin.api.models

import android.os.Parcel
import android.os.Parcelable
import paperparcel.PaperParcel

@PaperParcel
data class VehicleAttribute(
    val category: String,
    val key: String,
    val values: List<VehicleAttributeValue>
): Parcelable {

    /**
     * Joins values with ", " using each value's `toString`; a blank result, such as from an empty
     * list, becomes null.
     */
    fun joinedValues(): String? = values.joinToString().ifBlank { null }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        PaperParcelVehicleAttribute.writeToParcel(this, dest, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VehicleAttribute> = PaperParcelVehicleAttribute.CREATOR
    }

}
