/*
 * Starts the buying-power prequalification flow for a result once the email-verification check
 * emits a value.
 */
package com.prilelin.features.vehicle

import com.prilelin.features.prequal.PrequalFlowActivity
import com.prilelin.features.prequal.PrequalMode
import rx.functions.Action1

internal class LearnMoreEmailVerifiedAction(private val owner: LearnMoreClickListener) : Action1<Boolean> {
    /**
     * Starts prequalification for any emitted value, false included.
     */
    override fun call(b: Boolean) {
        // The fragment must be attached, because context!! throws otherwise.
        owner.fragment.startActivityForResult(PrequalFlowActivity.createIntent(owner.fragment.context!!, null, PrequalMode.BuyingPower), PrequalFlowActivity.BUYING_POWER_REQUEST_CODE)
    }
}
