/*
 * Folds view intents and multi-selection driver responses into the product selection view state.
 * The returned function dispatches on the runtime type of the input. Intents only toggle the
 * product details dialog. Driver responses set the current selection and the selection-required
 * error flag. Any other input throws, so callers must feed it only these two kinds.
 */
package com.prilelin.features.products.selection.multi

import com.prilelin.features.products.selection.ProductSelectionView

object ProductMultiSelectionStateReducer {

    /**
     * The input is typed Any so that intents and driver responses can share one reducer. Anything
     * else raises an Exception whose message names both the input and the current state.
     */
    fun stateReducer(
    ): (ProductSelectionView.ViewState, Any) -> ProductSelectionView.ViewState = { currentState, input ->
        when (input) {
            is ProductSelectionView.Intent -> reduceIntent(currentState, input)

            is ProductMultiSelectionDrivers.Response -> reduceDriverResponse(currentState, input)

            else -> throw Exception("unknown input: $input, currentState: $currentState")

        }
    }


    /**
     * Only dialog visibility changes here. The main CTA, selection updates and view start all
     * return the state unchanged.
     */
    private fun reduceIntent(
        state: ProductSelectionView.ViewState,
        intent: ProductSelectionView.Intent
    ): ProductSelectionView.ViewState =
        when (intent) {
            is ProductSelectionView.Intent.LearnAboutProductClicked ->
                state.copy(isProductDetailsDialogShowing = true)

            is ProductSelectionView.Intent.ProductDetailsDialogDismissed ->
                state.copy(isProductDetailsDialogShowing = false)

            is ProductSelectionView.Intent.MainCTAClicked,
            is ProductSelectionView.Intent.UpdateSelection,
            is ProductSelectionView.Intent.ViewStarted ->
                state

        }



    private fun reduceDriverResponse(
        state: ProductSelectionView.ViewState,
        response: ProductMultiSelectionDrivers.Response
    ): ProductSelectionView.ViewState =
        when (response) {

            is ProductMultiSelectionDrivers.Response.ProductRejected ->
                state.copy(
                    selection = ProductSelectionView.ViewState.Selection.RejectProduct,
                    isSelectionRequiredError = false
                )

            is ProductMultiSelectionDrivers.Response.OptionSelection -> {
                // Choosing an option replaces the selection, as rejecting does, and clears any
                // earlier selection-required error.
                state.copy(
                    selection = ProductSelectionView.ViewState.Selection.Option(
                        response.selectedResult.newSelectedOption
                    ),
                    isSelectionRequiredError = false
                )
            }

            is ProductMultiSelectionDrivers.Response.ProductSubmitted ->
                when (response.result) {
                    // Submitting with neither a selection nor a rejection is the only case that
                    // raises the error flag. Both success results keep the state as it is.
                    ProductMultiSelectionDrivers.SubmitProductResult.SelectionOrRejectionRequired ->
                        state.copy(isSelectionRequiredError = true)

                    ProductMultiSelectionDrivers.SubmitProductResult.SubmittedProduct ->
                        state

                    ProductMultiSelectionDrivers.SubmitProductResult.ProductsCompleted ->
                        state
                }

            ProductMultiSelectionDrivers.Response.Ignore -> state

        }
}
