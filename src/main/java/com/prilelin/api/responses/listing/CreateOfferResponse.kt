/*
 * Carries exactly one non-null Offer as the whole response body.
 */
package com.prilelin.api.responses.listing

import com.prilelin.api.models.Offer

data class CreateOfferResponse(
    val offer: Offer
)
