/*
 * Holds one search facet: a Gson-mapped type enum and the list of filters offered under it.
 */
package com.prilelin.api.models

import com.google.gson.annotations.SerializedName

data class Facet(
    val name: Type,
    val filters: List<FacetFilter>
){
    enum class Type {
        @SerializedName("Make") Make,
        @SerializedName("Style") Style,
        @SerializedName("MakeModel") MakeModel,
        @SerializedName("Price") Price,
        @SerializedName("Color") Color,
        /**
         * The JSON value contains a space, unlike the constant name.
         */
        @SerializedName("Fuel Type") FuelType,
        @SerializedName("Drivetrain") Drivetrain,
        @SerializedName("Transmission") Transmission
    }
}
