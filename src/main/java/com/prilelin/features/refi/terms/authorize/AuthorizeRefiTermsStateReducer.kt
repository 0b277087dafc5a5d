/*
 * Folds each input into the next AuthorizeRefiTermsView.ViewState. The function from stateReducer
 * sends view intents to reduceIntent and driver responses to reduceDriverResponse, and returns the
 * previous state for any other input. Intents change ACH or credit consent and open or close
 * dialogs. Responses carry Union3 results, where First, Second and Third are read as loading,
 * content and error. Both paths only call copy on the previous state, so each step returns either
 * that same instance or a changed copy. There is one dialog field, so opening any dialog replaces
 * the one already shown.
 */
package com.prilelin.features.refi.terms.authorize

import com.prilelin.api.models.ACHInfo
import com.prilelin.features.refi.data.RefiAuthorizeResult.Rejected
import com.prilelin.features.refi.data.RefiAuthorizeResult.Successful
import com.prilelin.features.refi.terms.authorize.AuthorizeRefiTermsDrivers.Response
import com.prilelin.features.refi.terms.authorize.AuthorizeRefiTermsDrivers.Response.FetchAchInfoResponseForAch
import com.prilelin.features.refi.terms.authorize.AuthorizeRefiTermsDrivers.Response.FetchAchInfoResponseForCredit
import com.prilelin.features.refi.terms.authorize.AuthorizeRefiTermsDrivers.Response.RefiAuthorizeResponse
import com.prilelin.features.refi.terms.authorize.AuthorizeRefiTermsDrivers.Response.RefiConsentMissing
import com.prilelin.features.refi.terms.authorize.AuthorizeRefiTermsView.Intents
import com.prilelin.features.refi.terms.authorize.AuthorizeRefiTermsView.Intents.AprClicked
import com.prilelin.features.refi.terms.authorize.AuthorizeRefiTermsView.Intents.DismissAprDialog
import com.prilelin.features.refi.terms.authorize.AuthorizeRefiTermsView.Intents.DismissAuthorizationHardPullFailedDialog
import com.prilelin.features.refi.terms.authorize.AuthorizeRefiTermsView.Intents.DismissFeeHelp
import com.prilelin.features.refi.terms.authorize.AuthorizeRefiTermsView.Intents.DismissGenericError
import com.prilelin.features.refi.terms.authorize.AuthorizeRefiTermsView.Intents.DismissedTermsChangedDialog
import com.prilelin.features.refi.terms.authorize.AuthorizeRefiTermsView.Intents.FeeClicked
import com.prilelin.features.refi.terms.authorize.AuthorizeRefiTermsView.Intents.UpdateAchConsent
import com.prilelin.features.refi.terms.authorize.AuthorizeRefiTermsView.Intents.UpdateCreditConsent
import io.andyfox.unions.Union3

object AuthorizeRefiTermsStateReducer {

    /**
     * Returned as a function taking the last state and an untyped input, so a caller can apply it
     * to each incoming value in turn. An input that is neither Intents nor Response, such as a
     * String, yields prev unchanged.
     */
    fun stateReducer(): (AuthorizeRefiTermsView.ViewState, Any) -> AuthorizeRefiTermsView.ViewState {
        return { prev, input ->
            when (input) {
                is Intents -> reduceIntent(prev, input)
                is Response -> reduceDriverResponse(prev, input)
                else -> prev
            }
        }
    }

    /**
     * Intents that none of the branches below match fall to else and return state unchanged.
     * Dismiss intents touch only dialog, except DismissGenericError, which touches only
     * genericError.
     */
    private fun reduceIntent(state: AuthorizeRefiTermsView.ViewState,
                             intent: Intents): AuthorizeRefiTermsView.ViewState {
        return when (intent) {
            is UpdateAchConsent -> {
                // The state is copied only when consent actually flips, and only then is
                // consentRequiredValidationError cleared. Re-sending the same value leaves the state as it was.
                val stateWithUpdatedConsent = if (intent.given == state.achConsentState.accepted) {
                    // This is the same instance, so a reference check sees no change.
                    state
                } else {
                    state.copy(
                            achConsentState = state.achConsentState.copy(accepted = intent.given),
                            consentRequiredValidationError = false)
                }
                // Closing the dialog does not depend on the consent check. given=true sent from
                // the dialog while consent is already accepted still sets dialog to null.
                if (intent.fromDialog) stateWithUpdatedConsent.copy(dialog = null) else stateWithUpdatedConsent
            }
            is UpdateCreditConsent -> {
                // Same rule as ACH consent: only a real change copies the state and clears
                // consentRequiredValidationError.
                val stateWithUpdatedConsent = if (intent.given == state.creditConsentState.accepted) {
                    state
                } else {
                    state.copy(
                            creditConsentState = state.creditConsentState.copy(accepted = intent.given),
                            consentRequiredValidationError = false)
                }
                if (intent.fromDialog) stateWithUpdatedConsent.copy(dialog = null) else stateWithUpdatedConsent
            }
            is DismissGenericError -> state.copy(genericError = false)
            is DismissedTermsChangedDialog -> state.copy(dialog = null)
            is DismissAuthorizationHardPullFailedDialog -> state.copy(dialog = null)
            is DismissAprDialog -> state.copy(dialog = null)
            is DismissFeeHelp -> state.copy(dialog = null)
            is AprClicked -> state.copy(dialog = AuthorizeRefiTermsView.ViewState.Dialog.AprDialog)
            is FeeClicked -> state.copy(dialog = AuthorizeRefiTermsView.ViewState.Dialog.FeeHelpContent(intent.fee.description, intent.fee.helpContent))
            else -> state
        }
    }

    private fun reduceDriverResponse(
            state: AuthorizeRefiTermsView.ViewState,
            response: Response): AuthorizeRefiTermsView.ViewState {
        // RefiConsentMissing only sets consentRequiredValidationError. The next consent intent
        // that actually flips ACH or credit consent clears it again.
        return when (response) {
            is RefiAuthorizeResponse -> {
                // Loading, content or error of the authorize request
                val result = response.refiAuthorizeResult.union
                // Only loading (First) sets isLoading; both other branches reset it.
                when (result) {
                    is Union3.First -> state.copy(isLoading = true)
                    is Union3.Second -> {
                        // Successful only ends loading. Rejected also sets the HardPullFailed
                        // dialog, which replaces any dialog already open; genericError is left as
                        // it was.
                        when (result.value) {
                            is Successful -> state.copy(isLoading = false)
                            is Rejected ->
                                state.copy(
                                        isLoading = false,
                                        dialog = AuthorizeRefiTermsView.ViewState.Dialog.HardPullFailed)
                        }
                    }
                    is Union3.Third -> state.copy(isLoading = false, genericError = true)
                }
            }
            is RefiConsentMissing -> state.copy(consentRequiredValidationError = true)
            is FetchAchInfoResponseForAch -> {
                // Content with a null value also falls back to ACHInfo(), so the AchConsent dialog
                // opens on every non-loading result.
                val result = response.fetchAchResult.union
                // An error still opens the consent dialog, using a default ACHInfo(). Loading leaves
                // the state untouched.
                when (result) {
                    is Union3.First -> state
                    is Union3.Second -> state.copy(dialog = AuthorizeRefiTermsView.ViewState.Dialog.AchConsent(result.value ?: ACHInfo()))
                    is Union3.Third -> state.copy(dialog = AuthorizeRefiTermsView.ViewState.Dialog.AchConsent(ACHInfo()))
                }
            }
            is FetchAchInfoResponseForCredit -> {
                val result = response.fetchAchResult.union
                // Same handling as the ACH branch above, but it opens AchAuthorization instead of
                // AchConsent. Loading keeps the state, and null content or an error uses a default
                // ACHInfo().
                when (result) {
                    is Union3.First -> state
                    is Union3.Second -> state.copy(dialog = AuthorizeRefiTermsView.ViewState.Dialog.AchAuthorization(result.value ?: ACHInfo()))
                    is Union3.Third -> state.copy(dialog = AuthorizeRefiTermsView.ViewState.Dialog.AchAuthorization(ACHInfo()))
                }
            }
            else -> state
        }
    }
}
