/*
 * Declares the contract of the products workflow screen: the intents the view sends, the states it
 * renders (each extending DefaultStateHolder), and a two-way navigation direction.
 */
package com.prilelin.features.products.workflow.presentation

import com.prilelin.api.models.Product
import com.prilelin.mvi.DefaultStateHolder

object ProductsWorkflowView {

    sealed class Intent {
        object FetchProducts : Intent()
        object ResubmitProducts : Intent()
        object GoBack : Intent()
    }

    sealed class ViewState : DefaultStateHolder() {
        /**
         * A null fetchError means there is no failure to show.
         */
        data class Fetching(
            val fetchError: Throwable?
        ): ViewState()
        data class Selecting(
            val currentProduct: Product
        ) : ViewState()
        data class Submitting(
            val submissionError: Throwable?
        ) : ViewState()
    }

    enum class Direction {
        Forward, Backward
    }
}
