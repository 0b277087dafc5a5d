/*
 * Represents a product and its priced options as Parcelable values. Both Product and its nested
 * Option hand writing to and rebuilding from a Parcel to PaperParcel's generated helpers, and the
 * options list is parceled along with the product.
 */
package com.prilelin.api.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import paperparcel.PaperParcel

@PaperParcel data class Product(
    val id: String,
    val priority: Int,
    val name: String,
    val description: String,
    val providerLogoUrl: String,
    val fullDetailsUrl: String,
    val options: List<Option>,
    val recommendedOption: Int
) : Parcelable {

    @PaperParcel
    data class Option(
        val id: Int,
        val monthlyPayment: Double,
        val totalCost: Double,
        val coverageDescription: String,
        val status: Status?,
        val term: Int
    ) : Parcelable {

        /**
         * Gson maps the lowercase JSON strings to these constants, and any unlisted string gives
         * null, which the nullable status field can hold.
         */
        enum class Status {
            @SerializedName("quoted") Quoted,
            @SerializedName("selected") Selected,
            @SerializedName("booked") Booked
        }

        companion object {
            @JvmField val CREATOR = PaperParcelProduct_Option.CREATOR
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            PaperParcelProduct_Option.writeToParcel(this, dest, flags)
        }

    }

    companion object {
        /**
         * Android finds this static CREATOR by reflection to rebuild a Product, and JvmField makes
         * it a plain static field.
         */
        @JvmField val CREATOR = PaperParcelProduct.CREATOR
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        PaperParcelProduct.writeToParcel(this, dest, flags)
    }

}
