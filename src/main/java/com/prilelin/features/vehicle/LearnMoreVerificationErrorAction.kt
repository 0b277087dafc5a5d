/*
 * Passes an email-verification failure to the fragment's onEmailVerifiedError.
 */
package com.prilelin.features.vehicle

import rx.functions.Action1

internal class LearnMoreVerificationErrorAction(private val owner: LearnMoreClickListener) : Action1<Throwable> {
    override fun call(t: Throwable) {
        owner.fragment.onEmailVerifiedError(t)
    }
}
