/*
 * Declares the contract for the verify-email screen: email states with an optional toast message,
 * a view that emits user actions, and a bindable view model that publishes state changes.
 */
package com.prilelin.features.email.verify

import com.prilelin.common.viewmodel.Disposable
import rx.Observable

interface VerifyEmailMVI {

    /**
     * Each subclass overrides email, so every state exposes the address through the base type.
     */
    sealed class State(open val email: String) {
        data class Content(override val email: String) : State(email)
        data class ContentWithToast(override val email: String,
                                    val message: String) : State(email)
    }

    interface ViewModel : Disposable {
        fun bind(view: View)
        var state: State

        val stateChanges: Observable<State>

        fun unbind()
    }

    interface View {
        val actions: Observable<Action>


        enum class Action {
            WrongEmailClicked,
            ResendVerificationEmailClicked,
            ToastShown,
            CloseClicked
        }

    }
}
