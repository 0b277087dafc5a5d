/*
 * Holds the state for a primary and a secondary button along with text and overlay values. Every
 * field is mutable and has a default: both button states start as Unknown, the strings start
 * empty, and overlayVisibility starts at zero.
 */
package com.prilelin.features.vehicle

data class ButtonChangeEvent(

        var primaryButtonState: PrimaryButtonState = PrimaryButtonState.Unknown,

        var secondaryButtonState: SecondaryButtonState = SecondaryButtonState.Unknown,

        var text: String = "",

        var overlayText: String = "",

        var overlayVisibility: Int = 0
) {

    enum class PrimaryButtonState {
        Owned,
        ClaimOwnership,
        ClaimOwnershipPreAccount,
        Sold,
        ContinueAd,
        MakeAnOffer,
        ManageAd,
        ManageAdAfterVerification,
        PostAd,
        Unknown
    }

    enum class SecondaryButtonState {
        MessageSeller,
        MessageSellerPreaccount,
        MessageSellerDisabled,
        Unknown
    }
}
