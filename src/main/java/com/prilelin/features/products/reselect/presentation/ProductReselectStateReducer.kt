/*
 * Folds view intents and driver responses into a new ProductReselectView.ViewState, handed out as
 * one function by stateReducer. Reselection submit responses drive the loading flag, and a failure
 * also raises the upload-failed dialog. Tapping retry on that dialog only dismisses it. Other
 * intents and responses return the state unchanged, and input of any other type throws.
 */
package com.prilelin.features.products.reselect.presentation

object ProductReselectStateReducer {

    private fun reduceResponse(currentState: ProductReselectView.ViewState, response: ProductReselectDrivers.Response): ProductReselectView.ViewState {
        return when (response) {
            is ProductReselectDrivers.Response.SubmitReselection -> {
                // Loading sets isLoading; Failed clears it and shows FailedToUpload; any other
                // SubmitReselection subtype just clears isLoading.
                when (response) {
                    is ProductReselectDrivers.Response.SubmitReselection.Loading -> {
                        currentState.copy(isLoading = true)
                    }
                    is ProductReselectDrivers.Response.SubmitReselection.Failed -> {
                        currentState.copy(isLoading = false, dialog = ProductReselectView.Dialog.FailedToUpload)
                    }
                    else -> currentState.copy(isLoading = false)
                }
            }
            else -> currentState
        }
    }


    private fun reduceIntent(currentState: ProductReselectView.ViewState, intent: ProductReselectView.Intent): ProductReselectView.ViewState {
        return when (intent) {
            // Only the dialog is cleared here; isLoading becomes true again only when a Loading
            // response arrives.
            ProductReselectView.Intent.RetryUploadSelectionFromFailDialogClicked -> currentState.copy(dialog = null)
            else -> currentState
        }
    }

    fun stateReducer(): (ProductReselectView.ViewState, Any) -> ProductReselectView.ViewState {
        // Dispatches on the runtime type of input, so the same function accepts both intents and
        // responses.
        return { currentState, input ->
            when (input) {
                is ProductReselectView.Intent -> reduceIntent(currentState, input)
                is ProductReselectDrivers.Response -> reduceResponse(currentState, input)
                else -> throw Exception("unknown input: $input, currentState: $currentState")
            }
        }
    }
}
