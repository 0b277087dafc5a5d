/*
 * Models a screen where the user either picks one option of a product or rejects the product, and
 * maps product options to the choices shown there. The view state holds the current choice (null
 * while none is picked), every available choice, the details dialog flag and an error flag for a
 * missing choice.
 */
package com.prilelin.features.products.selection

import com.prilelin.api.models.Product
import com.prilelin.mvi.DefaultStateHolder

object ProductSelectionView {
    sealed class Intent {
        object ViewStarted : Intent()
        object LearnAboutProductClicked : Intent()
        object ProductDetailsDialogDismissed : Intent()
        object MainCTAClicked : Intent()
        data class UpdateSelection(val selection: ViewState.Selection) : Intent()
    }

    data class ViewState(
        val product: Product,
        val selection: Selection?,
        val isProductDetailsDialogShowing: Boolean,
        val allOptions: List<Selection>,
        val isSelectionRequiredError: Boolean,
        val isLastProduct: Boolean
    ) : DefaultStateHolder() {

        /**
         * A choice is either one wrapped product option or rejecting the whole product.
         */
        sealed class Selection {
            data class Option(val option: Product.Option) : Selection()
            object RejectProduct : Selection()
        }
    }

    fun optionsToViewStateSelections(options: List<Product.Option>): List<ViewState.Selection> {
        val viewStateOptions = options.map { optionToViewStateSelection(it) }
        // Rejection is always appended last, so two options yield three choices, and an empty list
        // yields rejection alone.
        return viewStateOptions + listOf(ViewState.Selection.RejectProduct)
    }

    fun optionToViewStateSelection(option: Product.Option): ViewState.Selection.Option {
        return ViewState.Selection.Option(option)
    }
}
