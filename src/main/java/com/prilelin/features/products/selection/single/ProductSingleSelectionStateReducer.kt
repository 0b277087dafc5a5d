/*
 * Builds the single-selection variant of the product selection reducer. Intents toggle the product
 * details dialog just as in the multi-selection reducer. Every single-selection driver response is
 * handed to a Reducers.identity reducer. Input of any other type throws.
 */
package com.prilelin.features.products.selection.single

import com.prilelin.features.products.selection.ProductSelectionView
import com.prilelin.mvi.reducer.Reducers

object ProductSingleSelectionStateReducer {

    fun stateReducer(
    ): (ProductSelectionView.ViewState, Any) -> ProductSelectionView.ViewState {

        // Created once per stateReducer call and captured by the returned lambda, so every input
        // it reduces shares this one instance.
        val driverResponseReducer =
            Reducers.identity<ProductSingleSelectionDrivers.Response, ProductSelectionView.ViewState>()

        return { currentState, input ->
            when (input) {
                is ProductSelectionView.Intent -> reduceIntent(currentState, input)

                is ProductSingleSelectionDrivers.Response ->
                    driverResponseReducer(currentState, input)

                else -> throw Exception("unknown input: $input, currentState: $currentState")

            }
        }

    }


    /**
     * Declared internal rather than private, so other code in the module can call it. Only the two
     * dialog intents produce a new state.
     */
    internal fun reduceIntent(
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
}
