/*
 * Holds the buying power returned when a purchase loan is created.
 */
package com.prilelin.features.prequal.data.api.models

import com.prilelin.api.models.BuyingPower

data class CreatePurchaseLoanResponse(val buyingPower: BuyingPower)
