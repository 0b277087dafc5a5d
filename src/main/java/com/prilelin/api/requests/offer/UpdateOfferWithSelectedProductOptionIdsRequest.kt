/*
 * Request body listing the product option ids chosen for an offer.
 */
package com.prilelin.api.requests.offer

data class UpdateOfferWithSelectedProductOptionIdsRequest(
    val selectedProductOptionIds: List<Int>
)
