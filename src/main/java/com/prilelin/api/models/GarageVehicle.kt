/*
 * Holds one vehicle record and its images in a Gson-annotated shape, with every constructor
 * parameter defaulted so a record can be built from partial arguments.
 */
package com.prilelin.api.models

import com.google.gson.annotations.SerializedName
import java.util.Date

data class GarageVehicle(
    val category: Category = Category.Collection,
    val vehicleId: Int = 0,
    val heroImageId: Int? = null,
    val createdAt: Date = Date(0),
    val displayImage: Image? = null,
    val make: String = "Make",
    val model: String = "Model",
    val year: Int = 2017,
    val series: String? = null,
    val activeListingId: Int? = null,
    val activeListingSellerId: Int? = null,
    val estimatedValue: Double = 10_000.0,
    val askingPrice: Double? = null,
    val estimatedMonthlyPayment: Int? = null,
    val mileage: Int = 10_000,
    val images: List<Image>? = null,
    val activeRefiId: Int? = null,
    val refinanceable: Boolean? = null
) {

    enum class Category(val value: String) {
        @SerializedName("favorites") Favorites("favorites"),
        @SerializedName("buying") Buying("buying"),
        @SerializedName("selling") Selling("selling"),
        @SerializedName("owned") Owned("owned"),
        /**
         * Collection maps to "user", not "collection", in both places.
         */
        @SerializedName("user") Collection("user"),
        @SerializedName("sold") Sold("sold");

        /**
         * Lets a category drop straight into string building: Owned prints "owned".
         */
        override fun toString() = value
    }

    data class Image(
        val id: Int = 0,
        val imageTypeName: String = "unknown",
        val imageType: ImageType = ImageType.UNKNOWN,
        val fileName: String = "",
        val fileSize: Int = 0,
        val contentType: String = "image/jpeg",
        val pathSmall: String = "",
        val pathLarge: String = "",
        val createdAt: Date = Date(0)
    ) {

        companion object {
            /**
             * Uses one path for both sizes and leaves the rest at defaults, such as imageType
             * UNKNOWN and createdAt Date(0).
             */
            fun fromPath(path: String) = Image(pathSmall = path, pathLarge = path)
        }
    }

}
