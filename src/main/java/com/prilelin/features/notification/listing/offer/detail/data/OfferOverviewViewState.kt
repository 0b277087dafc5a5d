package com.prilelin.features.notification.listing.offer.detail.data

/**
 * The offer overview screen: loading, or one offer seen from the other party's side.
 */
sealed class OfferOverviewViewState {
    object Loading : OfferOverviewViewState()

    data class Content(
        val otherUserName: String,
        val otherUserProfilePicUrl: String?,
        val messageText: String,
        val subtext: String,
        val offerAmount: String,
        val canAccept: Boolean,
        val canDecline: Boolean,
        val declineText: String,
        val statusText: String
    ) : OfferOverviewViewState()
}
