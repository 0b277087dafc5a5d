/*
 * A sealed set of navigation commands for the offer-authorize screen; only AddEditRemoveProduct
 * carries data, the product and offer it needs.
 */
package com.prilelin.features.todos.details.offerauthorize.presentation

import com.prilelin.api.models.Offer
import com.prilelin.api.models.Product

sealed class OfferAuthorizeNavCommand {
    object Complete : OfferAuthorizeNavCommand()
    data class AddEditRemoveProduct(val product: Product, val offer: Offer) : OfferAuthorizeNavCommand()
    object ContactBlinker : OfferAuthorizeNavCommand()
}
