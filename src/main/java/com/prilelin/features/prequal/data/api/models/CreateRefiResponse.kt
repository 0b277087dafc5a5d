/*
 * The result of creating a refinance: the refinance record and its vehicle.
 */
package com.prilelin.features.prequal.data.api.models

import com.prilelin.api.models.Refinance
import com.prilelin.api.models.Vehicle

data class CreateRefiResponse(val refinance: Refinance, val vehicle: Vehicle)
