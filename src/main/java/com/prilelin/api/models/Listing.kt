/*
 * Models a vehicle listing with its price, fees, status, images, seller, the current user's active
 * offer and financing details. PaperParcel's generated PaperParcelListing handles parceling, and
 * Gson annotations map JSON keys.
 */
package com.prilelin.api.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import paperparcel.PaperParcel

@PaperParcel
data class Listing(
        val id: Int,
        val askingPrice: Double?,
        val vehicle: Vehicle,
        val status: Listing.Status,
        val description: String?,
        val webUrl: String?,
        val images: List<Image>?,
        val user: PublicUser,
        val currentUserActiveOffer: Offer?,
        val documentFee: Double? = null,
        val extraFees: Double = 0.0,
        @SerializedName("financeable")
        val isFinanceable: Boolean,
        val requiresMileageUpdate: Boolean,
        val estimatedMonthlyPayment: Double?,
        val meetupLocation: MeetupLocation?
) : Parcelable {

    /**
     * Gson matches each constant against the lowercase JSON value in its SerializedName, so
     * renaming a constant leaves parsing unchanged.
     */
    enum class Status {
        @SerializedName("open") Open,
        @SerializedName("cancelled") Cancelled,
        @SerializedName("complete") Complete,
        @SerializedName("pending") Pending,
        @SerializedName("closing") Closing,
        @SerializedName("sold") Sold,
        @SerializedName("incomplete") Incomplete
    }

    override fun describeContents() = 0
    /**
     * Writing is delegated to PaperParcelListing, so the parcel layout follows the constructor's
     * properties.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = PaperParcelListing.writeToParcel(this, dest, flags)

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Listing> = PaperParcelListing.CREATOR
    }
}
