/*
 * Parcelable verification record that keeps the raw type string from JSON next to its status, and
 * getType turns that string into a VerificationType.
 */
package com.prilelin.api.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import paperparcel.PaperParcel

@PaperParcel
data class Verification(
        @SerializedName("type")
        val typeString: String,
        val status: VerificationStatus
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        PaperParcelVerification.writeToParcel(this, dest, flags)
    }

    override fun describeContents(): Int = 0

    /**
     * The match is exact and case-sensitive, so "Driver_License" or any unknown string gives
     * Other.
     */
    fun getType(): VerificationType {
        return when (typeString) {
            "profile_image" -> VerificationType.Avatar
            "driver_license" -> VerificationType.License
            "confirm_email" -> VerificationType.Email
            "bank_account" -> VerificationType.Bank
            "confirm_microdeposits" -> VerificationType.Microdeposits
            else -> VerificationType.Other
        }
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Verification> = PaperParcelVerification.CREATOR
    }
}
