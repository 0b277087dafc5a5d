package com.prilelin.features.account.verifications.onboarding.fragments

import com.prilelin.common.viewmodel.Disposable
import rx.Observable

/**
 * A MVI contract relating to the getting started page within the verification onboarding flow.
 */
interface GettingStartedMVI {

    /**
     * A view for getting started
     */
    interface View {

        /**
         * Find a list of actions happening in the UI
         */
        fun getActions(): Observable<Action>

        /**
         * a list of possible actions
         */
        enum class Action {
            // This is the only action, so getActions() never emits anything else. The view model
            // has to treat it as the whole user input for this page. Firstname in State is the
            // only data the page shows.
            GetStarted
        }

    }

    /**
     * The represntation of a view's ability to be displayed
     */
    data class State(

            val firstName: String
    )

    /**
     * The view model that maps into the view and its business logic
     */
    interface ViewModel : Disposable {

        /**
         * The current collection of view state
         */
        var state: State

        /**
         * Retrieves the model's stateChanges
         */
        fun getStateChanges(): Observable<State>

        /**
         * Tells the viewmodel its attached to a view
         */
        fun bind(view: View)

        /**
         * tells the viewmodel its been detached to a view
         */
        fun unbind()
    }
}
