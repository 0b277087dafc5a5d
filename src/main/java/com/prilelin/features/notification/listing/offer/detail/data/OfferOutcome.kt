package com.prilelin.features.notification.listing.offer.detail.data

/**
 * What the offer overview hands on to navigation: the conversation or the user profile to open.
 */
sealed class OfferOutcome {
    data class ConversationId(val id: Int) : OfferOutcome()
    data class UserId(val id: Int) : OfferOutcome()
}
