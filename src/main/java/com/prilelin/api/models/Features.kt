/*
 * Holds buy, sell and refi feature flags mapped from same-named JSON keys, and parcels itself by
 * handing both writing and the CREATOR to PaperParcel-generated code.
 */
package com.prilelin.api.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import paperparcel.PaperParcel

@PaperParcel
data class Features(
    @SerializedName("buy") val buyEnabled:Boolean = false,
    @SerializedName("sell") val sellEnabled:Boolean = false,
    @SerializedName("refi") val refiEnabled:Boolean = false
) : Parcelable {
    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = PaperParcelFeatures.writeToParcel(this, dest, flags)
    companion object {
        @Transient @JvmField val CREATOR = PaperParcelFeatures.CREATOR
    }
}
