package com.prilelin.features.bankverification.presentation

import com.prilelin.features.bankverification.domain.BankVerificationFlowManager
import com.prilelin.mvi.DefaultDataHolder
import com.prilelin.mvi.DefaultStateHolder
import io.reactivex.Observable

/**
 * The flow's contract: the state is the step shown, and the only intent is the back button, which
 * the manager turns into the previous step.
 */
object BankVerificationFlowMVI {

    object Drivers {
        fun backButtonDriver(intents: Observable<ViewIntent.BackButtonPressed>, manager: BankVerificationFlowManager): Observable<Any> =
                intents.map { manager.back() }
    }

    data class ViewState(val flowStep: BankVerificationFlowManager.FlowStep) : DefaultStateHolder()

    sealed class ViewIntent : DefaultDataHolder() {
        object BackButtonPressed : ViewIntent()
    }
}
