package com.prilelin.features.account.verifications.onboarding.fragments

import com.prilelin.common.viewmodel.Disposable
import java.io.File
import rx.Observable

/**
 * Contract for the onboarding step that lets the user set an avatar photo or put it off.
 */
interface OnboardingAvatarMVI {

    interface View {

        /**
         * All possible events that can happen on a View
         */
        sealed class Action {
            /**
             * tapping the "Not right now" button
             */
            object NotRightNow : Action()
            /**
             * Takng a phot to set your avatar
             */
            object TakePhoto : Action()
            /**
             * Showing the photo selector
             */
            object PhotoSelectorDialogShown : Action()
            /**
             * Saving a photo with this action
             */
            data class SavePhoto(val file: File) : Action()
            /**
             * complettion of this activity.
             */
            object Complete : Action()
        }

        /**
         * gets the list of actions from this view
         */
        val actions: Observable<Action>
    }

    /**
     * These are the states tied to the View.
     */
    sealed class State {

        /**
         * The fragment dismisses any progress dialog when it reaches this state.
         */
        object Default : State()

        /**
         * The fragment opens the photo picker and first emits PhotoSelectorDialogShown.
         */
        object PhotoSelectorDialog : State()

        /**
         * The fragment shows an "uploading" progress dialog while in this state.
         */
        object SavingPhoto : State()
    }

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
