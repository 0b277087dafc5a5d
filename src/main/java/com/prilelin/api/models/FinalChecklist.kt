/*
 * Wraps a final checklist's finished flag and its items, defaulting to unfinished and empty, and
 * parcels itself via PaperParcel-generated code.
 */
package com.prilelin.api.models

import android.os.Parcel
import android.os.Parcelable

import paperparcel.PaperParcel

@PaperParcel
data class FinalChecklist(
    val finished: Boolean = false,
    val finalChecklistItems: List<FinalChecklistItem> = emptyList()
): Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) =
        PaperParcelFinalChecklist.writeToParcel(this, dest, flags)

    companion object {
        @JvmField val CREATOR = PaperParcelFinalChecklist.CREATOR
    }
}
