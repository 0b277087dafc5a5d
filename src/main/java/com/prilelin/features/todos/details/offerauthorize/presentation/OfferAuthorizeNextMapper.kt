/*
 * Acts as the reducer for the offer authorization screen: from the current view state and one
 * input, either a user intent or a response to an earlier request, it returns the next state and
 * any requests to run. The top level splits intents from responses, and each path then branches on
 * whether the screen is loading, failed or showing data, so the same input can act in one state
 * and be ignored in another. Data states change only by copying with a new dialog or new flags.
 * Fetching, submitting and navigating are never done here; they are only asked for through the
 * returned requests.
 */
package com.prilelin.features.todos.details.offerauthorize.presentation

import com.prilelin.api.models.Fee
import com.prilelin.api.models.Product
import com.prilelin.features.todos.details.offerauthorize.domain.OfferAuthorizerResult
import com.prilelin.features.todos.details.offerauthorize.presentation.OfferAuthorizeNavCommand.AddEditRemoveProduct
import com.prilelin.features.todos.details.offerauthorize.presentation.OfferAuthorizeNavCommand.Complete
import com.prilelin.features.todos.details.offerauthorize.presentation.OfferAuthorizeNavCommand.ContactBlinker
import com.prilelin.features.todos.details.offerauthorize.presentation.OfferAuthorizeRequest.FetchData
import com.prilelin.features.todos.details.offerauthorize.presentation.OfferAuthorizeRequest.Navigation
import com.prilelin.features.todos.details.offerauthorize.presentation.OfferAuthorizeRequest.SubmitAuthorization
import com.prilelin.features.todos.details.offerauthorize.presentation.OfferAuthorizeViewIntent.AchAuthorizationCanceled
import com.prilelin.features.todos.details.offerauthorize.presentation.OfferAuthorizeViewIntent.AchAuthorizationConfirmed
import com.prilelin.features.todos.details.offerauthorize.presentation.OfferAuthorizeViewIntent.AchAuthorizeBoxClicked
import com.prilelin.features.todos.details.offerauthorize.presentation.OfferAuthorizeViewIntent.AchAuthorizeHelpClicked
import com.prilelin.features.todos.details.offerauthorize.presentation.OfferAuthorizeViewIntent.CreditAuthorizeBoxChecked
import com.prilelin.features.todos.details.offerauthorize.presentation.OfferAuthorizeViewIntent.DismissAuthorizedSuccessfullyDialog
import com.prilelin.features.todos.details.offerauthorize.presentation.OfferAuthorizeViewIntent.DismissFailedToLoad
import com.prilelin.features.todos.details.offerauthorize.presentation.OfferAuthorizeViewIntent.DismissHandlingFeeDialog
import com.prilelin.features.todos.details.offerauthorize.presentation.OfferAuthorizeViewIntent.DismissHelpDialog
import com.prilelin.features.todos.details.offerauthorize.presentation.OfferAuthorizeViewIntent.DismissNetworkOrApiErrorDialog
import com.prilelin.features.todos.details.offerauthorize.presentation.OfferAuthorizeViewIntent.DismissTitleAndTaxesDialog
import com.prilelin.features.todos.details.offerauthorize.presentation.OfferAuthorizeViewIntent.FinalizeButtonClicked
import com.prilelin.features.todos.details.offerauthorize.presentation.OfferAuthorizeViewIntent.LoanRejectedDialogDismissed
import com.prilelin.features.todos.details.offerauthorize.presentation.OfferAuthorizeViewIntent.OverallHelpRequested
import com.prilelin.features.todos.details.offerauthorize.presentation.OfferAuthorizeViewIntent.ProductReselected
import com.prilelin.features.todos.details.offerauthorize.presentation.OfferAuthorizeViewIntent.ShowAchAuthorizationDetails
import com.prilelin.features.todos.details.offerauthorize.presentation.OfferAuthorizeViewIntent.TermsItemClicked
import com.prilelin.features.todos.details.offerauthorize.presentation.OfferAuthorizeViewState.Data
import com.prilelin.features.todos.details.offerauthorize.presentation.OfferAuthorizeViewState.FailedToLoad
import com.prilelin.features.todos.details.offerauthorize.presentation.OfferAuthorizeViewState.Loading
import com.prilelin.features.todos.details.offerauthorize.presentation.OfferAuthorizeViewState.Dialog.AchAuthorizationDetailsDialog
import com.prilelin.features.todos.details.offerauthorize.presentation.OfferAuthorizeViewState.Dialog.AchHelpDialog
import com.prilelin.features.todos.details.offerauthorize.presentation.OfferAuthorizeViewState.Dialog.AuthorizedSuccessfully
import com.prilelin.features.todos.details.offerauthorize.presentation.OfferAuthorizeViewState.Dialog.ConfirmAchAuthorizationDialog
import com.prilelin.features.todos.details.offerauthorize.presentation.OfferAuthorizeViewState.Dialog.FeeHelpDialog
import com.prilelin.features.todos.details.offerauthorize.presentation.OfferAuthorizeViewState.Dialog.HelpDialog
import com.prilelin.features.todos.details.offerauthorize.presentation.OfferAuthorizeViewState.Dialog.InsufficientFunds
import com.prilelin.features.todos.details.offerauthorize.presentation.OfferAuthorizeViewState.Dialog.LoanRejectedDialog
import com.prilelin.features.todos.details.offerauthorize.presentation.OfferAuthorizeViewState.Dialog.NetworkOrApiError
import com.prilelin.mvi.base.ViewState
import io.andyfox.unions.Union2 as Input

/**
 * The object is itself the reducer function, so it can be passed wherever a function of state and
 * input is expected; it holds no state of its own between calls.
 */
internal object OfferAuthorizeNextMapper : (OfferAuthorizeViewState, Input<OfferAuthorizeViewIntent, OfferAuthorizeResponse>) -> ViewState<OfferAuthorizeViewState, OfferAuthorizeRequest> {
    override fun invoke(
        state: OfferAuthorizeViewState,
        input: Input<OfferAuthorizeViewIntent, OfferAuthorizeResponse>
    ): ViewState<OfferAuthorizeViewState, OfferAuthorizeRequest> {
        // Input.First carries a view intent and Input.Second carries a response, and the when
        // covers both cases of the union.
        return when (input) {
            is Input.First -> {
                mapIntentsToNext(state, input.value)
            }
            is Input.Second -> {
                mapResponseToNext(state, input.value)
            }
        }
    }

    /**
     * While loading, every intent is dropped as idle; after a failed load only DismissFailedToLoad
     * does anything, and it asks to navigate with Complete without changing the state.
     */
    private fun mapIntentsToNext(
        state: OfferAuthorizeViewState,
        intent: OfferAuthorizeViewIntent
    ): ViewState<OfferAuthorizeViewState, OfferAuthorizeRequest> = when (state) {
        is Loading -> ViewState.factory.idle()
        is FailedToLoad -> if (intent == DismissFailedToLoad) {
            ViewState.factory.requests(OfferAuthorizeRequest.Navigation(OfferAuthorizeNavCommand.Complete))
        } else {
            ViewState.factory.idle()
        }
        is Data -> when {
            // The rejection dialog is cleared in the same step that requests Complete, so the
            // state left behind shows no dialog.
            intent == LoanRejectedDialogDismissed -> ViewState.factory.dataAndRequests(
                state.copy(dialog = null),
                OfferAuthorizeRequest.Navigation(OfferAuthorizeNavCommand.Complete)
            )
            // Only opens a confirmation dialog built from copy stored in the state; achAccepted
            // becomes true later, when AchAuthorizationConfirmed arrives.
            intent == AchAuthorizeBoxClicked -> ViewState.factory.data(state.copy(dialog = ConfirmAchAuthorizationDialog(state.achDialogCopy, state.achDialogInnerClickableCopy)))
            intent == AchAuthorizeHelpClicked -> ViewState.factory.data(state.copy(dialog = AchHelpDialog))
            // Credit counts as accepted when there is no credit text at all, or when it was
            // already accepted. For example, a null creditText gives true, while a set creditText
            // with creditAccepted false stays false.
            intent == AchAuthorizationConfirmed -> ViewState.factory.data(state.copy(dialog = null, achAccepted = true, creditAccepted = state.creditText == null || state.creditAccepted))
            // Canceling clears both acceptances but leaves creditChecked as it was, so the
            // checkbox may stay checked while creditAccepted is false.
            intent == AchAuthorizationCanceled -> ViewState.factory.data(state.copy(dialog = null, achAccepted = false, creditAccepted = false))
            intent == ShowAchAuthorizationDetails -> ViewState.factory.data(state.copy(dialog = AchAuthorizationDetailsDialog(state.achDetailsDialogCopy)))
            // Credit is accepted only while ACH is already accepted. For example, checking the box
            // with achAccepted false sets creditChecked true but keeps creditAccepted false.
            intent is CreditAuthorizeBoxChecked -> ViewState.factory.data(state.copy(creditChecked = intent.checked, creditAccepted = state.achAccepted && intent.checked))
            // Only the ids "fee" and "add_edit_or_remove_product" are handled; any other id throws
            // an Exception whose message holds the id and the payload.
            intent is TermsItemClicked -> when (intent.id) {
                "fee" -> {
                    // The "fee" id needs a Fee payload whose helpTitle and helpContent are both
                    // set; a payload of another type fails the cast, and a null title or content
                    // makes the !! throw.
                    val fee = intent.payload as Fee
                    ViewState.factory.data(state.copy(dialog = FeeHelpDialog(fee.helpTitle!!, fee.helpContent!!)))
                }
                "add_edit_or_remove_product" -> {
                    val product = intent.payload as Product
                    // This only requests navigation and leaves the state alone, passing the chosen
                    // product along with the offer held in the current Data.
                    ViewState.factory.requests(OfferAuthorizeRequest.Navigation(AddEditRemoveProduct(product, state.offer)))
                }
                else -> throw Exception("unknown id: ${intent.id}. payload: ${intent.payload}")
            }
            // The handling fee and title-and-taxes dismissals both just clear whichever dialog is
            // open.
            intent == DismissHandlingFeeDialog -> ViewState.factory.data(state.copy(dialog = null))
            intent == DismissTitleAndTaxesDialog -> ViewState.factory.data(state.copy(dialog = null))
            intent == OverallHelpRequested -> ViewState.factory.data(state.copy(dialog = HelpDialog))
            // Both cases clear the dialog; when contactBlinker is true, navigation to
            // ContactBlinker is also requested.
            intent is DismissHelpDialog -> when (intent.contactBlinker) {
                false -> ViewState.factory.data(state.copy(dialog = null))
                true -> ViewState.factory.dataAndRequests(state.copy(dialog = null), Navigation(ContactBlinker))
            }
            // The flags submitted come from the intent itself, not from achAccepted or
            // creditAccepted in the state. The outcome comes back later as an AuthorizationResult
            // response, handled in mapResponseToNext.
            intent is FinalizeButtonClicked -> ViewState.factory.dataAndRequests(
                state.copy(isLoading = true),
                SubmitAuthorization(intent.agreeWithAch, intent.authorizeHardPull, intent.disclosuresAccepted)
            )
            // Neither this branch nor the next changes the state; both only request navigation
            // with Complete.
            intent == DismissAuthorizedSuccessfullyDialog -> ViewState.factory.requests(Navigation(Complete))
            intent == DismissNetworkOrApiErrorDialog -> ViewState.factory.requests(Navigation(Complete))
            // Re-fetches while showing the loading flag. When the DataFetched response arrives,
            // the Data branch of mapResponseToNext builds a whole new state from it.
            intent == ProductReselected -> ViewState.factory.dataAndRequests(state.copy(isLoading = true), FetchData)
            else -> ViewState.factory.idle()
        }
    }

    /**
     * In FailedToLoad every response is ignored; in Loading only DataFetched outcomes are used and
     * any other response is idle.
     */
    private fun mapResponseToNext(
        state: OfferAuthorizeViewState,
        response: OfferAuthorizeResponse
    ): ViewState<OfferAuthorizeViewState, OfferAuthorizeRequest> = when (state) {
        is FailedToLoad -> ViewState.factory.idle()
        is Loading -> when (response) {
            is OfferAuthorizeResponse.DataFetched -> when (response) {
                is OfferAuthorizeResponse.DataFetched.Successful -> with(response) {
                    // A first successful fetch builds a fresh Data with achAccepted, creditChecked
                    // and creditAccepted all false and no dialog. The response's achAuthorization
                    // copy fields are stored under the shorter achDialog and achDetailsDialog
                    // names.
                    ViewState.factory.data(Data(
                        terms = terms,
                        vehicleImageUrl = vehicleImageUrl,
                        achText = achText,
                        achAccepted = false,
                        creditText = creditText,
                        creditChecked = false,
                        creditAccepted = false,
                        dialog = null,
                        achDialogCopy = achAuthorizationDialogCopy,
                        achDialogInnerClickableCopy = achAuthorizationDialogCopyClickableText,
                        achDetailsDialogCopy = achAuthorizationDetailsDialogCopy,
                        isLoading = false,
                        offer = offer
                    ))
                }
                is OfferAuthorizeResponse.DataFetched.NetworkingError -> ViewState.factory.data(FailedToLoad(response.error))
                is OfferAuthorizeResponse.DataFetched.ApiError -> ViewState.factory.data(FailedToLoad(response.error))
            }
            else -> ViewState.factory.idle()
        }
        is Data -> when (response) {
            is OfferAuthorizeResponse.DataFetched.Successful -> with(response) {
                // This is built the same way as in the Loading branch, so a re-fetch after
                // ProductReselected drops any earlier acceptances, checkbox state and open dialog.
                // A failed re-fetch replaces Data with FailedToLoad.
                ViewState.factory.data(Data(
                    terms = terms,
                    vehicleImageUrl = vehicleImageUrl,
                    achText = achText,
                    achAccepted = false,
                    creditText = creditText,
                    creditChecked = false,
                    creditAccepted = false,
                    dialog = null,
                    achDialogCopy = achAuthorizationDialogCopy,
                    achDialogInnerClickableCopy = achAuthorizationDialogCopyClickableText,
                    achDetailsDialogCopy = achAuthorizationDetailsDialogCopy,
                    isLoading = false,
                    offer = offer
                ))
            }
            is OfferAuthorizeResponse.DataFetched.NetworkingError -> ViewState.factory.data(FailedToLoad(response.error))
            is OfferAuthorizeResponse.DataFetched.ApiError -> ViewState.factory.data(FailedToLoad(response.error))
            is OfferAuthorizeResponse.AuthorizationResult -> when (val result = response.result) {
                is OfferAuthorizerResult.Successful -> ViewState.factory.data(state.copy(dialog = AuthorizedSuccessfully))
                is OfferAuthorizerResult.Failure -> when (result) {
                    is OfferAuthorizerResult.Failure.Rejected -> ViewState.factory.data(state.copy(dialog = LoanRejectedDialog, isLoading = false))
                    // Rejected and InsufficientFunds reset isLoading to false along with opening
                    // their dialog. The Successful and Error branches only set the dialog, so
                    // isLoading keeps the true value that FinalizeButtonClicked set.
                    OfferAuthorizerResult.Failure.InsufficientFunds -> ViewState.factory.data(state.copy(dialog = InsufficientFunds, isLoading = false))
                }
                is OfferAuthorizerResult.Error -> when (result) {
                    is OfferAuthorizerResult.Error.NetworkingError -> ViewState.factory.data(state.copy(dialog = NetworkOrApiError(result.error)))
                    is OfferAuthorizerResult.Error.ApiError -> ViewState.factory.data(state.copy(dialog = NetworkOrApiError(result.error)))
                }
            }
        }
    }
}
