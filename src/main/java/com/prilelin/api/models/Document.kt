/*
 * Describes a stored file by id, type name, file name, content type, URL and creation time, with
 * an optional description; parceling in and out goes through PaperParcelDocument.
 */
package com.prilelin.api.models

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import paperparcel.PaperParcel

@PaperParcel
data class Document(
    val id: Int,
    val typeName: String,
    val description: String? = null,
    val fileName: String,
    val contentType: String,
    val url: String,
    val createdAt: Date
) : Parcelable {

  override fun writeToParcel(dest: Parcel, flags: Int) {
    PaperParcelDocument.writeToParcel(this, dest, flags)
  }

  override fun describeContents() = 0

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<Document> = PaperParcelDocument.CREATOR
  }
}
