/*
 * Describes one fee with its amount and optional help text, parcelled through
 * PaperParcel-generated code.
 */
package com.prilelin.api.models

import android.os.Parcel
import android.os.Parcelable

import paperparcel.PaperParcel

@PaperParcel
data class Fee(
    val description: String,
    val amount: Double,
    val helpTitle: String?,
    val helpContent: String?
) : Parcelable {
    /**
     * True only when both help fields are non-null; if either is missing, this is false.
     */
    val hasHelpTitleAndContent: Boolean get() = helpTitle != null && helpContent != null
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) =
        PaperParcelFee.writeToParcel(this, dest, flags)

    companion object {
        @JvmField val CREATOR = PaperParcelFee.CREATOR
    }
}
