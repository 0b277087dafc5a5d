/*
 * Plain value carrying a vehicle's id, year, make and model.
 */
package com.prilelin.api.models

data class CreateRefiVehicle(
    val id: Int,
    val year: Int,
    val make: String,
    val model: String
)
