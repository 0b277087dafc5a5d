/*
 * Immutable vehicle summary holding a numeric id, year, make and model.
 */
package com.prilelin.features.prequal.data.api.models

data class VehicleStub(
        val id: Int,
        val year: Int,
        val make: String,
        val model: String)
