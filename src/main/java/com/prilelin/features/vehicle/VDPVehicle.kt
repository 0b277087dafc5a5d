/*
 * Carries the few vehicle fields the VDP needs. writeToParcel and CREATOR both delegate to
 * PaperParcelVDPVehicle, the class PaperParcel generates.
 */
package com.prilelin.features.vehicle

import android.os.Parcel
import android.os.Parcelable
import com.prilelin.api.models.GarageVehicle
import com.prilelin.features.garage.models.GarageListItem
import paperparcel.PaperParcel

/**
 * A vehicle object with only the minimum data we need for the VDP.
 */
@PaperParcel
data class VDPVehicle
/**
 * JvmOverloads gives Java callers a constructor for each prefix of the defaulted parameters. Every
 * field may be left out, and garageType then defaults to Collection.
 */
@JvmOverloads
constructor(val vehicleId: Int? = null,
            val listingId: Int? = null,
            val imagePath: String? = null,
            val vin: String? = null,
            val garageType: GarageVehicle.Category = GarageVehicle.Category.Collection): Parcelable{
    // vin is not taken from the garage item, so it stays null.
    constructor(vehicle: GarageListItem.Vehicle) : this(
            vehicleId = vehicle.vehicleId,
            listingId = vehicle.listingId,
            imagePath = vehicle.imageUrl,
            garageType = vehicle.category)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        PaperParcelVDPVehicle.writeToParcel(this, dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Android looks up a static CREATOR field, so JvmField exposes it as one.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<VDPVehicle> = PaperParcelVDPVehicle.CREATOR
    }

}
