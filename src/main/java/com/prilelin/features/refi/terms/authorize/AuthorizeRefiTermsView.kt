/*
 * Defines the inputs and state model of a refi terms authorization view: each user action arrives
 * as an Intents subtype, and the view is described by one immutable ViewState. The file holds
 * declarations only, so how intents turn into new states is decided by whatever consumes these
 * types.
 */
package com.prilelin.features.refi.terms.authorize

import com.prilelin.api.models.ACHInfo
import com.prilelin.api.models.Fee
import com.prilelin.api.models.Product
import com.prilelin.features.refi.RefiConsents
import com.prilelin.mvi.DefaultStateHolder

object AuthorizeRefiTermsView {

    /**
     * Object intents carry no data; data-class intents carry what handling needs, such as the refi
     * id and the consent requirements at the time of the action.
     */
    sealed class Intents {
        data class AuthorizeRefi(
            val refiId: Int,
            val achConsentGiven: Boolean?,
            val disclosuresAccepted: Boolean,
            val consentRequirements: RefiConsents.Requirements
        ) : Intents()

        /**
         * UpdateAchConsent and UpdateCreditConsent have identical fields; fromDialog marks whether
         * the change came from a dialog.
         */
        data class UpdateAchConsent(
            val given: Boolean,
            val refiId: Int,
            val fromDialog: Boolean
        ) : Intents()

        data class UpdateCreditConsent(
            val given: Boolean,
            val refiId: Int,
            val fromDialog: Boolean
        ) : Intents()

        data class ReselectProduct(val product: Product) : Intents()
        data class FeeClicked(val fee: Fee) : Intents()

        object AprClicked : Intents()
        object DismissedTermsChangedDialog : Intents()
        object DismissAuthorizationHardPullFailedDialog : Intents()
        object AuthorizeCreditHelpRequested : Intents()
        object DismissGenericError : Intents()
        object DismissFeeHelp : Intents()
        object DismissAprDialog : Intents()
    }

    /**
     * A change means building a new instance, usually with copy; terms is List<Any>, so items of
     * different types can sit in one list.
     */
    data class ViewState(
        val refiId: Int,
        val dialog: AuthorizeRefiTermsView.ViewState.Dialog?,
        val isLoading: Boolean,
        val achConsentState: ConsentState,
        val creditConsentState: ConsentState,
        val terms: List<Any>,
        val consentRequiredValidationError: Boolean,
        val creditDisclosureText: String,
        val genericError: Boolean,
        val consentRequirements: RefiConsents.Requirements
    ) : DefaultStateHolder() {

        data class ConsentState(val required: Boolean, val accepted: Boolean)

        /**
         * ViewState has a single nullable dialog field, so at most one of these is held at a time,
         * and null means none.
         */
        sealed class Dialog {
            data class FeeHelpContent(val title: String, val description: String?) : AuthorizeRefiTermsView.ViewState.Dialog()
            data class AchAuthorization(val achInfo: ACHInfo) : AuthorizeRefiTermsView.ViewState.Dialog()
            data class AchConsent(val achInfo: ACHInfo) : AuthorizeRefiTermsView.ViewState.Dialog()
            object TermsChanged : AuthorizeRefiTermsView.ViewState.Dialog()
            object HardPullFailed : AuthorizeRefiTermsView.ViewState.Dialog()
            object AprDialog : AuthorizeRefiTermsView.ViewState.Dialog()
        }
    }
}
