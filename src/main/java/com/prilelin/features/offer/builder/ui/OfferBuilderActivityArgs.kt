/*
 * Builds the Intent that opens OfferBuilderActivity for a listing id and a buying power that may
 * be null.
 */
package com.prilelin.features.offer.builder.ui

import android.content.Context
import android.content.Intent
import com.prilelin.api.models.BuyingPower
import com.prilelin.util.activity.IntentFactory

data class OfferBuilderActivityArgs(
    val listingId: Int,

    val buyingPower: BuyingPower?
): IntentFactory {

    override fun intent(context: Context): Intent {
        val intent = Intent(context, OfferBuilderActivity::class.java)
        // The intent and this args object both go to the serialization singleton before the intent
        // is returned.
        OfferBuilderActivityArgsSerialization.INSTANCE.toIntentExtras(intent, this)
        return intent
    }

}
