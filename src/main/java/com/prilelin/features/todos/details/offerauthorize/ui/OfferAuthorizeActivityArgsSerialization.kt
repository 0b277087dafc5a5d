/*
 * Writes and reads the three arguments of the offer authorize screen, which are the notification,
 * the offer and the seller flag, under fixed string keys.
 */
package com.prilelin.features.todos.details.offerauthorize.ui

import android.content.Intent
import android.os.Bundle
import com.prilelin.api.models.ListingNotification
import com.prilelin.api.models.Offer
import com.prilelin.util.activity.ActivityArgsFactory

/**
 * The same keys serve intent extras and saved bundles, so fromBundle reads either one.
 */
object OfferAuthorizeActivityArgsSerialization : ActivityArgsFactory<OfferAuthorizeActivityArgs> {

    private const val NOTIFICATION = "notification"
    private const val OFFER = "offer"
    private const val IS_SELLER = "is_seller"

    override fun toIntentExtras(intent: Intent, args: OfferAuthorizeActivityArgs) {
        intent.putExtra(NOTIFICATION, args.notification)
        intent.putExtra(OFFER, args.offer)
        intent.putExtra(IS_SELLER, args.isSeller)
    }

    /**
     * The !! throw NullPointerException when the notification or the offer is absent. A missing
     * seller flag reads as false, which is Bundle.getBoolean's default.
     */
    override fun fromBundle(bundle: Bundle) = OfferAuthorizeActivityArgs(
        bundle.getParcelable<ListingNotification>(NOTIFICATION)!!,
        bundle.getParcelable<Offer>(OFFER)!!,
        bundle.getBoolean(IS_SELLER)
    )

    /**
     * The keys must stay identical to those in toIntentExtras so that a saved bundle and launch
     * extras decode the same way.
     */
    override fun toBundle(outBundle: Bundle, args: OfferAuthorizeActivityArgs) {
        outBundle.putParcelable(NOTIFICATION, args.notification)
        outBundle.putParcelable(OFFER, args.offer)
        outBundle.putBoolean(IS_SELLER, args.isSeller)
    }
}
