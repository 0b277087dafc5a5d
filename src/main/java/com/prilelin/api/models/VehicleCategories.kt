/*
 * Parcelable vehicle model whose attributes Gson fills by category, two of them under JSON names
 * with spaces that differ from the property names. The transmission setting lives as a
 * "Transmission" attribute inside specifications, and it is read there and replaced there as an
 * immutable copy.
 */
package com.prilelin.api.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import paperparcel.PaperParcel

@PaperParcel
data class VehicleCategories(
    val specifications: List<VehicleAttribute>? = null,

    @SerializedName("trim options")
    val trimOptions: List<VehicleAttribute>? = null,

    @SerializedName("Basic Information")
    val basicInformation: List<VehicleAttribute>? = null,

    val dimensions: List<VehicleAttribute>? = null,

    val drivetrain: List<VehicleAttribute>? = null,

    val exterior: List<VehicleAttribute>? = null,

    val interior: List<VehicleAttribute>? = null,

    val mechanical: List<VehicleAttribute>? = null,

    val safety: List<VehicleAttribute>? = null,

    val warranty: List<VehicleAttribute>? = null
) : Parcelable {
    /**
     * The first value of the first Transmission attribute decides: "MANUAL" becomes "Manual" and
     * is kept, any other text becomes "Automatic", and a missing attribute or empty values list
     * also gives Automatic. Transmission.valueOf needs a constant with that exact name.
     */
    fun transmission(): Transmission {
        val transmissionString = specifications
            ?.firstOrNull { it.key == KEY_TRANSMISSION }
            ?.values
            ?.map {
                // make sure the first letter is uppercase, for Transmissions String -> Enum mapping
                val capitalizedValue = it.toString()
                    .toLowerCase()
                    .let { lowercased ->
                        lowercased.take(1).toUpperCase() + lowercased.drop(1)
                    }
                when (capitalizedValue) {
                    MANUAL, AUTOMATIC -> capitalizedValue
                    else -> AUTOMATIC
                }
            }
            ?.firstOrNull() ?: AUTOMATIC

        return Transmission.valueOf(transmissionString)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        PaperParcelVehicleCategories.writeToParcel(this, dest, flags)
    }

    override fun describeContents(): Int = 0

    /**
     * Replaces the first Transmission attribute in place or appends one, working on a mutable copy
     * so the current list is not changed; null or empty specifications become a one-item list.
     */
    fun withTransmission(transmission: Transmission): VehicleCategories {
        val newTransmissionAttribute = VehicleAttribute("specifications", KEY_TRANSMISSION,
            listOf(VehicleAttributeValue.create(transmission.toString())))

        val newSpecifications = specifications?.takeIf { it.isNotEmpty() }
            ?.toMutableList()
            ?.apply {
                val index = indexOfFirst { it.key == KEY_TRANSMISSION }
                if (index != -1)
                    set(index, newTransmissionAttribute)
                else
                    add(newTransmissionAttribute)
            } ?: listOf(newTransmissionAttribute)


        return this.copy(specifications = newSpecifications)
    }

    companion object {
        const val KEY_TRANSMISSION = "Transmission"
        private const val MANUAL = "Manual"
        private const val AUTOMATIC = "Automatic"

        @JvmField
        val CREATOR: Parcelable.Creator<VehicleCategories> = PaperParcelVehicleCategories.CREATOR
    }
}
