/*
 * Describes a message sender by name, optional id and image URL, and a verified flag, made
 * parcelable through the PaperParcelMessageUser helper.
 */
package com.prilelin.api.models

import android.os.Parcel
import android.os.Parcelable
import paperparcel.PaperParcel

@PaperParcel
data class MessageUser(
    val id: Int?,
    val name: String,
    val profileImageUrl: String?,
    val verified: Boolean
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        PaperParcelMessageUser.writeToParcel(this, dest, flags)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MessageUser> = PaperParcelMessageUser.CREATOR
    }
}
