/*
 * Represents one final-checklist entry with separate seller and buyer completion flags read from
 * snake_case JSON keys, plus an optional task name, title and content; parcelling is delegated to
 * PaperParcel-generated code.
 */
package com.prilelin.api.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import paperparcel.PaperParcel

@PaperParcel
data class FinalChecklistItem (
    val id: Int,
    val itemType: FinalChecklistItemType,

    @SerializedName("seller_finished") val isSellerFinished: Boolean,

    @SerializedName("buyer_finished") val isBuyerFinished: Boolean,

    val taskName: String? = null,
    val title: String? = null,
    val content: String? = null
) : Parcelable {
    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) =
        PaperParcelFinalChecklistItem.writeToParcel(this, dest, flags)

    companion object {
        @JvmField val CREATOR = PaperParcelFinalChecklistItem.CREATOR
    }
}
