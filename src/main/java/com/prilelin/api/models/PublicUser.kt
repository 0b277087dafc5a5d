/*
 * Carries a user's public profile fields and makes them Parcelable, with writing and reading both
 * handed to the PaperParcelPublicUser helper.
 */
package com.prilelin.api.models

import android.os.Parcel
import android.os.Parcelable

import paperparcel.PaperParcel

@PaperParcel
data class PublicUser(
        val id: Int,
        val firstName: String,
        val lastName: String,
        val hasActiveTransactions: Boolean,
        val profilePictureUrl: String?,
        val verified: Boolean
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        PaperParcelPublicUser.writeToParcel(this, dest, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PublicUser> =
                PaperParcelPublicUser.CREATOR
    }
}
