/*
 * Handles the finance dialog's prequalify tap. After tracking it, the listener sends signed-out
 * users to sign-in and shows an unsupported dialog when buying is off. Otherwise it runs an
 * email-verification check whose callbacks start prequalification or report the error.
 */
package com.prilelin.features.vehicle

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.prilelin.common.util.observeOnMain
import com.prilelin.common.util.subscribeOnIo
import com.prilelin.features.login.SignInActivity
import com.trello.rxlifecycle.kotlin.bindToLifecycle

/**
 * The click listener to pass to the finance dialog.
 */
internal class LearnMoreClickListener(val fragment: ListingVDPFragment) : MaterialDialog.SingleButtonCallback {
    override fun onClick(dialog: MaterialDialog, action: DialogAction) {
        fragment.analyticsHub.track(VdpAnalyticsEvents.vdpFinanceDialogPreQualClicked)

        if (fragment.viewModel.isLoggedIn()) {
            if (fragment.featureSwitchClient.getBuyEnabled()) {
                // The subscription is stored on the fragment and bound to its lifecycle, so it
                // ends with the fragment. Both callbacks hold this listener so they can reach the
                // fragment.
                fragment.emailVerifiedSub = fragment.viewModel
                        .isEmailVerified
                        .bindToLifecycle(fragment)
                        .subscribeOnIo()
                        .observeOnMain()
                        .subscribe(LearnMoreEmailVerifiedAction(this), LearnMoreVerificationErrorAction(this))
            } else {
                fragment.showUnsupportedBuySellDialog()
            }
        } else {
            // The sign-in result comes back to the fragment under request code 234.
            fragment.startActivityForResult(SignInActivity.createIntent(fragment.context), 234)
        }
    }
}
