/*
 * Carries a message's text, creation time and optional content type; parceling in both directions
 * is delegated to PaperParcelConversationSummaryMessage.
 */
package com.prilelin.api.models

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import paperparcel.PaperParcel

@PaperParcel
data class ConversationSummaryMessage(
    val content: String,
    val createdAt: Date,
    val contentType: MessageContentType?
) : Parcelable {

  /**
   * Android reads this static CREATOR field to rebuild instances from a Parcel.
   */
  companion object {
    @JvmField val CREATOR: Parcelable.Creator<ConversationSummaryMessage> = PaperParcelConversationSummaryMessage.CREATOR
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    PaperParcelConversationSummaryMessage.writeToParcel(this, dest, flags)
  }
}
