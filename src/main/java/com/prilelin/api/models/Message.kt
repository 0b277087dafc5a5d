/*
 * Holds one chat message with its sender and an optional content type, made parcelable by
 * delegating to the PaperParcelMessage helper.
 */
package com.prilelin.api.models

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import paperparcel.PaperParcel

@PaperParcel
data class Message(
        val id: Int,
        val content: String,
        val createdAt: Date,
        val sender: MessageUser,
        val contentType: MessageContentType?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        PaperParcelMessage.writeToParcel(this, dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Message> = PaperParcelMessage.CREATOR
    }
}
