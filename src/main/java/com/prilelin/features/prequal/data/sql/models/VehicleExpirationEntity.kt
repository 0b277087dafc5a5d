package com.prilelin.features.prequal.data.sql.models

import java.util.Date

/**
 * Expiration date recorded for a vehicle
 */
data class VehicleExpirationEntity(
        /**
         * Vehicle id
         */
        val id: String,
        /**
         * Date when the vehicle expires
         */
        var expirationDate: Date
)
