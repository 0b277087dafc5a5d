/*
 * Builds the styled congrats dialog for a listed vehicle from the fragment's context and string
 * resources. Its positive button gets a click handler that holds this builder and so reaches the
 * same fragment.
 */
package com.prilelin.features.vehicle

import com.prilelin.R
import com.prilelin.ui.widgets.dialog.StyledDialogBuilder

/** A builder for the congrats dialog shown once a vehicle is listed. */
internal class CongratsDialogNonIVerifyBuilder(val fragment: ListingVDPFragment) : () -> StyledDialogBuilder {
    /**
     * Needs an attached fragment, because context!! throws if the context is null.
     */
    override fun invoke() : StyledDialogBuilder = StyledDialogBuilder(fragment.context!!,
            R.drawable.ic_transparent_thumbs_up, R.color.white,
            fragment.getString(R.string.vehicle_listed_congrats_title),
            fragment.getString(R.string.vehicle_listed_congrats_content),
            fragment.getString(R.string.vehicle_listed_congrats_button_positive),
            null, CongratsDialogNonIVerifyPositiveClick(this@CongratsDialogNonIVerifyBuilder), null, null)
}
