package com.prilelin.features.todos.details.offerauthorize.presentation

/**
 * Sealed, so every intent this presentation layer can receive is declared here, and an exhaustive
 * when over them stops compiling when a new subtype is added until that branch is handled. Intents
 * without parameters are objects, so each is one shared instance. The data classes compare by
 * their fields, so two intents carrying equal values are equal.
 */
internal sealed class OfferAuthorizeViewIntent {
    //Dismissing the failed to load view state
    object DismissFailedToLoad: OfferAuthorizeViewIntent()

    //Triggered when user requests HelpDialog with general info
    object OverallHelpRequested: OfferAuthorizeViewIntent()

    //Dismissing help dialog or contacting support
    data class DismissHelpDialog(val contactBlinker: Boolean): OfferAuthorizeViewIntent()

    //User clicks the ACH authorization box
    object AchAuthorizeBoxClicked: OfferAuthorizeViewIntent()

    //User clicks the ACH authorization help
    object AchAuthorizeHelpClicked: OfferAuthorizeViewIntent()

    //Triggered when the credit authorization checkbox is checked/unchecked
    data class CreditAuthorizeBoxChecked(val checked: Boolean): OfferAuthorizeViewIntent()

    //User confirms their ACH authorization
    object AchAuthorizationConfirmed: OfferAuthorizeViewIntent()

    //User cancels their ACH authorization
    object AchAuthorizationCanceled: OfferAuthorizeViewIntent()

    //User requests the ACH authorization details
    object ShowAchAuthorizationDetails: OfferAuthorizeViewIntent()

    //Triggered when the user dismisses the loan rejected dialog
    object LoanRejectedDialogDismissed: OfferAuthorizeViewIntent()

    //User dismisses the handling fee dialog
    object DismissHandlingFeeDialog: OfferAuthorizeViewIntent()

    //User dismisses dialog explaining title and taxes
    object DismissTitleAndTaxesDialog: OfferAuthorizeViewIntent()

    //User has dismissed the authorized successfully dialog
    object DismissAuthorizedSuccessfullyDialog : OfferAuthorizeViewIntent()

    /**
     * Triggered when the term item clicked by the user
     * @param id The identifier of which term item
     * @param payload The data item that was clicked
     */
    data class TermsItemClicked(val id: String, val payload: Any?): OfferAuthorizeViewIntent()

    //The user selected the same product
    object ProductReselected : OfferAuthorizeViewIntent()

    //Triggered when Finalize button is pressed
    data class FinalizeButtonClicked(val agreeWithAch: Boolean, val authorizeHardPull: Boolean, val disclosuresAccepted: Boolean): OfferAuthorizeViewIntent()

    //Dismissing network / API error dialog
    object DismissNetworkOrApiErrorDialog: OfferAuthorizeViewIntent()
}
