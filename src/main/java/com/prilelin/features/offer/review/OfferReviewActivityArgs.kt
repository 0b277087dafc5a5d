/*
 * Builds the Intent that opens OfferReviewActivity for a listing id and an offer id, both
 * required.
 */
package com.prilelin.features.offer.review

import android.content.Context
import android.content.Intent
import com.prilelin.util.activity.IntentFactory

data class OfferReviewActivityArgs(
    val listingId: Int,

    val offerId: Int
): IntentFactory {

    override fun intent(context: Context): Intent {
        val intent = Intent(context, OfferReviewActivity::class.java)
        // The same extras step as the builder args, here through the review serialization
        // singleton.
        OfferReviewActivityArgsSerialization.INSTANCE.toIntentExtras(intent, this)
        return intent
    }

}
