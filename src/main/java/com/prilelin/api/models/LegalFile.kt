/*
 * Holds a legal file's id, headline, optional full vehicle image and documents, and passes it
 * through Android Parcels via PaperParcel's generated PaperParcelLegalFile.
 */
package com.prilelin.api.models

import android.os.Parcel
import android.os.Parcelable

import paperparcel.PaperParcel

@PaperParcel
data class LegalFile(
        val id: Int,
        val headline: String,
        val vehicleImageFull: String? = null,
        val documents: List<Document>
) : Parcelable {

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = PaperParcelLegalFile.writeToParcel(this, dest, flags)

    companion object {
        // Android finds CREATOR as a static field, which @JvmField exposes, to rebuild LegalFile.
        @JvmField val CREATOR: Parcelable.Creator<LegalFile> = PaperParcelLegalFile.CREATOR
    }
}
