/*
 * Pairs a Refinance with its Vehicle as one immutable value.
 */
package com.prilelin.features.prequal.navigation

import com.prilelin.api.models.Refinance
import com.prilelin.api.models.Vehicle

data class RefiSuccess(val refinance: Refinance, val vehicle: Vehicle)
