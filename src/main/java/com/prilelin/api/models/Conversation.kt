/*
 * Holds one conversation with its other party and its messages, made Parcelable through the
 * generated PaperParcelConversation, which both writes it to a Parcel and recreates it.
 */
package com.prilelin.api.models

import android.os.Parcel
import android.os.Parcelable
import paperparcel.PaperParcel

@PaperParcel
data class Conversation(
  val id: Int,
  val otherParty: MessageUser,
  val messages: List<Message>
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) =
            PaperParcelConversation.writeToParcel(this, dest, flags)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Conversation> = PaperParcelConversation.CREATOR
    }
}
