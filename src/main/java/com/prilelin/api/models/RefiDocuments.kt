/*
 * Bundles a headline, thumbnail, timestamps and a list of Document entries into one Parcelable
 * model, with parceling done by the PaperParcelRefiDocuments helper.
 */
package com.prilelin.api.models

import android.os.Parcel
import android.os.Parcelable

import java.util.Date

import paperparcel.PaperParcel

@PaperParcel
data class RefiDocuments(
        val id: Int,
        val headline: String,
        val thumbnail: String,
        val createdAt: Date,
        val updatedAt: Date,

        val documents: List<Document>
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writing here and reading through CREATOR both go through PaperParcelRefiDocuments, which
        // keeps the field order matched.
        PaperParcelRefiDocuments.writeToParcel(this, dest, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<RefiDocuments> =
                PaperParcelRefiDocuments.CREATOR
    }
}
