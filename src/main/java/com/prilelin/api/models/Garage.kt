/*
 * Groups a garage's vehicles into six GarageVehicle lists mapped with Gson, where the JSON key
 * "user" fills collection and omitted constructor arguments default to empty lists.
 */
package com.prilelin.api.models

import com.google.gson.annotations.SerializedName

data class Garage(
    val buying: List<GarageVehicle> = emptyList(),
    val owned: List<GarageVehicle> = emptyList(),
    val selling: List<GarageVehicle> = emptyList(),
    val sold: List<GarageVehicle> = emptyList(),
    val favorites: List<GarageVehicle> = emptyList(),
    @SerializedName("user") val collection: List<GarageVehicle> = emptyList()
)
