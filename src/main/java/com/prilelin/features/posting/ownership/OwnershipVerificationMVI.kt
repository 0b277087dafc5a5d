/*
 * Holds the intents and immutable state for a two-question ownership check, where each answer
 * starts as null and derived flags report completeness and correctness.
 */
package com.prilelin.features.posting.ownership

import com.prilelin.mvi.DefaultDataHolder
import com.prilelin.mvi.DefaultStateHolder

object OwnershipVerificationMVI {
    sealed class ViewIntent : DefaultDataHolder() {
        object LeasedVehicleSelected : ViewIntent()
        object NotALeasedVehicleSelected : ViewIntent()
        object NameMatchesTitleSelected : ViewIntent()
        object NameDoesNotMatchTitleSelected : ViewIntent()
        object NextClicked : ViewIntent()

        sealed class DialogIntent : ViewIntent() {
            object DialogDismissed : DialogIntent()
            object ContactSupportClicked : DialogIntent()
            object ChangeUserNameClicked : DialogIntent()
        }
    }

    data class ViewState(
        val nameMatchesTitleAnswer: Boolean? = null,
        val isVehicleALeaseAnswer: Boolean? = null,
        val isTitleQuestionHighlighted: Boolean = false,
        val isVehicleLeaseQuestionHighlighted: Boolean = false,
        val errorDialogStatus: ErrorDialogStatus = ErrorDialogStatus.None,
        val firstLastName: String
    ) : DefaultStateHolder() {
        /**
         * True only once both questions have any answer; for example, lease answered false with
         * the title answer still null gives false.
         */
        val isCompleted = isVehicleALeaseAnswer != null && nameMatchesTitleAnswer != null
        /**
         * Null counts as not correct, so an unanswered lease question reads the same as answering
         * true.
         */
        val isLeaseQuestionCorrect: Boolean = isVehicleALeaseAnswer == false
        /**
         * Only an explicit true passes; false and null both fail.
         */
        val isTitleQuestionCorrect: Boolean = nameMatchesTitleAnswer == true

        /**
         * None is the default status of a fresh ViewState.
         */
        enum class ErrorDialogStatus {
            LeaseInfo, TitleDoesNotMatchNameInfo, None
        }
    }
}
