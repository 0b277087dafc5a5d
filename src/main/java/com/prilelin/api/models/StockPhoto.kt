/*
 * Pairs an image type, read from JSON key "image_id", with an optional URL, delegating parceling
 * to PaperParcelStockPhoto.
 */
package com.prilelin.api.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import paperparcel.PaperParcel

@PaperParcel
data class StockPhoto(
        @SerializedName("image_id") val type: ImageType,
        val url: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = PaperParcelStockPhoto.writeToParcel(this, dest, flags)

    companion object {
        // @JvmField makes CREATOR a static field, which Android's Parcelable unmarshalling needs.
        @JvmField
        val CREATOR: Parcelable.Creator<StockPhoto> = PaperParcelStockPhoto.CREATOR
    }
}
