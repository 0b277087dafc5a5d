/*
 * Summarises a conversation for a list: the other party, the latest message if any, the linked
 * vehicle id, a headline and the unread count, made Parcelable via PaperParcelConversationSummary.
 */
package com.prilelin.api.models

import android.os.Parcel
import android.os.Parcelable
import paperparcel.PaperParcel

@PaperParcel
data class ConversationSummary(
  val id: Int,
  val otherParty: MessageUser,
  val lastMessage: ConversationSummaryMessage?,
  val vehicleId: Int,
  val headline: String,
  val unreadMessageCount: Int
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) =
            PaperParcelConversationSummary.writeToParcel(this, dest, flags)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConversationSummary> = PaperParcelConversationSummary.CREATOR
    }
}
