/*
 * Models the screen state for authorizing an offer as a sealed hierarchy: loading, failed with an
 * exception, or loaded data, so a `when` over it must cover each case. The loaded state holds at
 * most one dialog at a time, since `dialog` is a single nullable field.
 */
package com.prilelin.features.todos.details.offerauthorize.presentation

import com.prilelin.api.models.Offer

sealed class OfferAuthorizeViewState {

    object Loading : OfferAuthorizeViewState()
    data class FailedToLoad(val error: Exception) : OfferAuthorizeViewState()
    /**
     * `finalizeEnabled` depends only on `achAccepted` and `creditAccepted`. For example, true and
     * false gives false. `creditChecked` and `isLoading` do not affect it.
     */
    data class Data(
            val terms: List<Any>,
            val vehicleImageUrl: String?,
            val achText: String,
            val achAccepted: Boolean,
            val creditText: String?,
            val creditAccepted: Boolean,
            val creditChecked: Boolean,
            val dialog: Dialog?,
            val achDialogCopy: String,
            val achDialogInnerClickableCopy: String,
            val achDetailsDialogCopy: String,
            val isLoading: Boolean,
            val offer: Offer
        ) : OfferAuthorizeViewState() { val finalizeEnabled get() = achAccepted && creditAccepted }

    /**
     * A null `Data.dialog` means no dialog is showing.
     */
    sealed class Dialog {
        object LoanRejectedDialog : Dialog()
        object InsufficientFunds : Dialog()
        object AuthorizedSuccessfully : Dialog()

        data class AchAuthorizationDetailsDialog(val content: String) : Dialog()
        /**
         * Carries the body text and, separately, the inner text that is meant to be clickable.
         */
        data class ConfirmAchAuthorizationDialog(
                val content: String,
                val clickableInnerContent: String
        ) : Dialog()

        object AchHelpDialog : Dialog()
        object HelpDialog : Dialog()

        data class FeeHelpDialog(val title: String, val content: String) : Dialog()
        data class NetworkOrApiError(val error: Exception) : Dialog()
    }
}
