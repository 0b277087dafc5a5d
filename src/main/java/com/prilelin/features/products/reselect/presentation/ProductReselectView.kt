/*
 * Declares the reselect screen's state, the intents it can emit and its dialogs; a null dialog in
 * ViewState means no dialog is shown.
 */
package com.prilelin.features.products.reselect.presentation

import com.prilelin.api.models.Product
import com.prilelin.mvi.DefaultStateHolder

object ProductReselectView {

    data class ViewState(val product: Product, val isLoading: Boolean, val dialog: Dialog?) : DefaultStateHolder()

    sealed class Intent {
        object BackButtonPressed : Intent()
        object RetryUploadSelectionFromFailDialogClicked : Intent()
        object QuitFromUploadFailDialogClicked : Intent()
    }

    enum class Dialog {
        FailedToUpload
    }
}
