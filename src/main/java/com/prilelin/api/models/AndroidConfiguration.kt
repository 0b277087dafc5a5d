/*
 * Carries the Android app configuration values and makes them Parcelable by delegating to the
 * PaperParcel-generated PaperParcelAndroidConfiguration helper.
 */
package com.prilelin.api.models

import android.os.Parcel
import android.os.Parcelable

import paperparcel.PaperParcel

@PaperParcel
data class AndroidConfiguration(val minAndroidApp: String,
                           val androidUpgradeReason: String,
                           val androidCprEnabled: Boolean) : Parcelable {
    /**
     * Writing is handed to the same generated helper that supplies CREATOR.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = PaperParcelAndroidConfiguration.writeToParcel(this, dest, flags)

    override fun describeContents() : Int = 0

    companion object {
          @JvmField
        val CREATOR: Parcelable.Creator<AndroidConfiguration> = PaperParcelAndroidConfiguration.CREATOR
    }
}
