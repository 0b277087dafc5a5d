/*
 * Packs a listing notification, the user's offer on it and whether the user is the seller into an
 * intent for OfferAuthorizeActivity. OfferAuthorizeActivityArgsSerialization writes these values
 * as the extras.
 */
package com.prilelin.features.todos.details.offerauthorize.ui

import android.content.Context
import android.content.Intent

import com.prilelin.api.models.ListingNotification
import com.prilelin.api.models.Offer
import com.prilelin.util.activity.IntentFactory

data class OfferAuthorizeActivityArgs(
    val notification: ListingNotification,
    val offer: Offer,
    val isSeller: Boolean
) : IntentFactory {

    override fun intent(context: Context): Intent {
        return Intent(context, OfferAuthorizeActivity::class.java).also { OfferAuthorizeActivityArgsSerialization.toIntentExtras(it, this) }
    }
}
