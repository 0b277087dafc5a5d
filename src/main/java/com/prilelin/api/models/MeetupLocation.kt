/*
 * Holds a meetup place with optional address parts and required coordinates, and makes it
 * parcelable for Android by delegating to the PaperParcelMeetupLocation helper.
 */
package com.prilelin.api.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date
import paperparcel.PaperParcel

@PaperParcel
data class MeetupLocation(
    val id: Int? = null,
    val name: String? = null,
    @SerializedName("address_line_1") val addressLine1: String? = null,
    @SerializedName("address_line_2") val addressLine2: String? = null,
    val city: String? = null,
    val state: State? = null,
    val zip: String? = null,
    val lat: Double,
    val lng: Double,
    val createdAt: Date? = null,
    val updatedAt: Date? = null
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        PaperParcelMeetupLocation.writeToParcel(this, dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MeetupLocation> = PaperParcelMeetupLocation.CREATOR
    }
}
