/*
 * Wraps a single BuyingPower in an immutable data-class value.
 */
package com.prilelin.features.prequal.navigation

import com.prilelin.api.models.BuyingPower

data class BuyingPowerSuccess(val buyingPower: BuyingPower)
