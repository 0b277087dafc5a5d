/*
 * Carries the paging state of a search result (page, page size and total) as a Parcelable, with
 * writing and CREATOR both taken from PaperParcelSearchMeta.
 */
package com.prilelin.api.models

import android.os.Parcel
import android.os.Parcelable

import paperparcel.PaperParcel

@PaperParcel
data class SearchMeta(
    val page: Int,
    val perPage: Int,
    val total: Int) : Parcelable{

  override fun writeToParcel(dest: Parcel, flags: Int) {
    PaperParcelSearchMeta.writeToParcel(this, dest, flags)
  }

  override fun describeContents() = 0

  companion object {
    @JvmField
    val CREATOR = PaperParcelSearchMeta.CREATOR
  }
}
