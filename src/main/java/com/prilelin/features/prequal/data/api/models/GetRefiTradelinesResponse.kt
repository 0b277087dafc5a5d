/*
 * Open tradelines and a vehicle stub returned under one id.
 */
package com.prilelin.features.prequal.data.api.models

import com.prilelin.api.models.Tradeline

data class GetRefiTradelinesResponse(
        val id: Int,
        val openTradelines: List<Tradeline>,
        val vehicle: VehicleStub)
