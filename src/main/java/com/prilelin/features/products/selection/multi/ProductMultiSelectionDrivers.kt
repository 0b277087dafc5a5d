/*
 * Turns the product selection screen's intents into one stream of Response values.
 * driversInitializer returns a function that splits the incoming intent Observable by subtype,
 * gives each slice to its own driver and merges the five results. Selection updates go to the
 * ProductSelector. The main call-to-action reads that selector's current selection and either
 * advances the ProductsSelectionWorkflow or completes it. The learn-more, dismiss and view-started
 * drivers only send analytics and emit Response.Ignore. Because the drivers share the selector,
 * the outcome of a submit depends on the UpdateSelection intents that came before it.
 */
package com.prilelin.features.products.selection.multi

import com.prilelin.analytics.hub.AnalyticsTracker
import com.prilelin.features.products.analytics.ProductsAnalytics
import com.prilelin.features.products.selection.ProductSelectionView
import com.prilelin.features.products.workflow.domain.ProductSelection
import com.prilelin.features.products.workflow.domain.ProductSelector
import com.prilelin.features.products.workflow.domain.ProductTransactionType
import com.prilelin.features.products.workflow.domain.ProductsSelectionWorkflow
import io.reactivex.Observable

object ProductMultiSelectionDrivers {

    /**
     * Outcome of a main call-to-action click: SubmittedProduct when the workflow moved to another
     * product, ProductsCompleted when none remained and completeSelection was called,
     * SelectionOrRejectionRequired when the selector held no selection and nothing else happened.
     */
    enum class SubmitProductResult {
        SubmittedProduct,
        ProductsCompleted,
        SelectionOrRejectionRequired
    }

    /**
     * Values every driver emits; Ignore marks intents that only send analytics and carry nothing
     * for the screen's state.
     */
    sealed class Response {
        data class OptionSelection(val selectedResult: ProductSelector.SelectOptionResult) : Response()
        data class ProductRejected(val rejectedResult: ProductSelector.RejectProductResult) : Response()
        data class ProductSubmitted(val result: SubmitProductResult) : Response()
        object Ignore : Response()
    }

    /**
     * Returns a lambda rather than a stream, so nothing runs until the caller applies it to an
     * intent Observable and subscribes. Each ofType drops intents of other subtypes. mergeArray
     * passes emissions on in arrival order, and an error in any one driver ends the merged stream.
     */
    fun driversInitializer(
        productsSelectionWorkflow: ProductsSelectionWorkflow,
        productSelector: ProductSelector,
        transactionType: ProductTransactionType,
        analyticsHub: AnalyticsTracker
    ) =
        { intents: Observable<ProductSelectionView.Intent> ->

            val updateSelectionDriver = updateSelectionDriver(
                intents.ofType(ProductSelectionView.Intent.UpdateSelection::class.java),
                productSelector
            )

            val submitSelectionDriver = submitSelectionDriver(
                intents.ofType(ProductSelectionView.Intent.MainCTAClicked::class.java),
                productsSelectionWorkflow,
                productSelector,
                transactionType,
                analyticsHub
            )

            val learnMoreDriver = learnMoreDriver(
                intents.ofType(ProductSelectionView.Intent.LearnAboutProductClicked::class.java),
                productSelector,
                transactionType,
                analyticsHub
            )

            val dismissLearnMoreDriver = dismissLearnMoreDriver(
                intents.ofType(ProductSelectionView.Intent.ProductDetailsDialogDismissed::class.java),
                productSelector,
                transactionType,
                analyticsHub
            )

            val viewStartedDriver = viewStartedDriver(
                intents.ofType(ProductSelectionView.Intent.ViewStarted::class.java),
                productSelector,
                transactionType,
                analyticsHub
            )

            Observable.mergeArray(
                updateSelectionDriver,
                submitSelectionDriver,
                learnMoreDriver,
                dismissLearnMoreDriver,
                viewStartedDriver
            )
        }

    private fun learnMoreDriver(
        intents: Observable<ProductSelectionView.Intent.LearnAboutProductClicked>,
        selector: ProductSelector,
        type: ProductTransactionType,
        analyticsHub: AnalyticsTracker
    ) =
        intents.map {
            // The name is read when the intent arrives, so the event names whichever product the
            // selector holds at that moment.
            val productName = selector.product.name
            fireLearnMoreTappedAnalyticsEvent(type, productName, analyticsHub)
            // The cast widens the element type to Response so this Observable matches the other
            // drivers given to mergeArray.
            Response.Ignore as Response
        }

    private fun dismissLearnMoreDriver(
        intents: Observable<ProductSelectionView.Intent.ProductDetailsDialogDismissed>,
        selector: ProductSelector,
        type: ProductTransactionType,
        analyticsHub: AnalyticsTracker
    ) =
        intents.map {
            val productName = selector.product.name
            fireDismissedLearnMoreAnalyticsEvent(type, productName, analyticsHub)
            Response.Ignore as Response
        }

    private fun viewStartedDriver(
        intents: Observable<ProductSelectionView.Intent.ViewStarted>,
        selector: ProductSelector,
        type: ProductTransactionType,
        analyticsHub: AnalyticsTracker
    ) =
        intents.map {
            // Fires the offered event once for every ViewStarted emission, including repeated
            // starts of the same view.
            val productName = selector.product.name
            fireViewStartedAnalyticsEvent(type, productName, analyticsHub)
            Response.Ignore as Response
        }

    private fun submitSelectionDriver(
        intents: Observable<ProductSelectionView.Intent.MainCTAClicked>,
        workflow: ProductsSelectionWorkflow,
        selector: ProductSelector,
        type: ProductTransactionType,
        analyticsHub: AnalyticsTracker
    ) =
        intents.map {
            // The selection is read at click time; null means the user has neither chosen an
            // option nor rejected the product.
            val selection = selector.selection

            // A rejected product reports zero values so the next-tapped event is still sent; for
            // example, Rejected gives term 0 and monthlyPayment 0.0, while a Selected option gives
            // its own term and payment.
            val term = selection?.run {
                when (selection) {
                    is ProductSelection.Rejected -> 0
                    is ProductSelection.Selected -> selection.option.term
                }
            }
            val monthlyPayment = selection?.run {
                when (selection) {
                    is ProductSelection.Rejected -> 0.0
                    is ProductSelection.Selected -> selection.option.monthlyPayment
                }
            }
            // The name is captured before selectNextProduct runs below, so the analytics event
            // names the product that was just submitted.
            val productName = selector.product.name

            when {
                // With no selection the workflow is left untouched and no analytics are sent; the
                // result tells the screen that a choice is still needed.
                selection == null ->
                    Response.ProductSubmitted(SubmitProductResult.SelectionOrRejectionRequired)
                else -> {
                    // This narrows the nullable results to the Int and Double that the analytics
                    // helper takes.
                    if (term != null && monthlyPayment != null) {
                        fireProductTappedNextAnalyticsEvent(
                            monthlyPayment,
                            term,
                            type,
                            productName,
                            analyticsHub
                        )
                    }

                    when {
                        // Analytics are sent before this call, so the event always precedes any
                        // change to the workflow.
                        workflow.hasNextProductToSelect() -> {
                            workflow.selectNextProduct()
                            Response.ProductSubmitted(SubmitProductResult.SubmittedProduct)
                        }
                        else -> {
                            // Reached when no product remains, which ends the selection; the
                            // result lets the screen react to completion.
                            workflow.completeSelection()
                            Response.ProductSubmitted(SubmitProductResult.ProductsCompleted)
                        }
                    }
                }
            }
        }

    /**
     * Picks the purchase or refinance next event by transaction type; the payment and term are
     * passed unchanged.
     */
    private fun fireProductTappedNextAnalyticsEvent(
        monthlyPayment: Double,
        term: Int,
        type: ProductTransactionType,
        productName: String,
        analyticsHub: AnalyticsTracker
    ) {
        when (type) {
            is ProductTransactionType.Purchase -> analyticsHub.track(
                ProductsAnalytics.purchaseProductNext(
                    productName,
                    monthlyPayment,
                    term
                )
            )
            is ProductTransactionType.Refinance -> analyticsHub.track(
                ProductsAnalytics.refinanceProductNext(
                    productName,
                    monthlyPayment,
                    term
                )
            )
        }
    }

    private fun fireLearnMoreTappedAnalyticsEvent(
        type: ProductTransactionType,
        productName: String,
        analyticsHub: AnalyticsTracker
    ) {
        when (type) {
            is ProductTransactionType.Purchase -> analyticsHub.track(ProductsAnalytics.purchaseProductLearnMore(productName))
            is ProductTransactionType.Refinance -> analyticsHub.track(ProductsAnalytics.refinanceProductLearnMore(productName))
        }
    }

    private fun fireDismissedLearnMoreAnalyticsEvent(
        type: ProductTransactionType,
        productName: String,
        analyticsHub: AnalyticsTracker
    ) {
        when (type) {
            is ProductTransactionType.Purchase -> analyticsHub.track(ProductsAnalytics.purchaseProductLearnMoreDone(productName))
            is ProductTransactionType.Refinance -> analyticsHub.track(ProductsAnalytics.refinanceProductLearnMoreDone(productName))
        }
    }

    private fun fireViewStartedAnalyticsEvent(
        type: ProductTransactionType,
        productName: String,
        analyticsHub: AnalyticsTracker
    ) {
        when (type) {
            is ProductTransactionType.Purchase -> analyticsHub.track(ProductsAnalytics.purchaseProductOffered(productName))
            is ProductTransactionType.Refinance -> analyticsHub.track(ProductsAnalytics.refinanceProductOffered(productName))
        }
    }

    /**
     * Maps the view's Selection to a selector call: Option goes to selectOption and RejectProduct
     * goes to reject. The selector's result is wrapped unchanged in a Response. These calls change
     * the selection that submitSelectionDriver reads later.
     */
    private fun updateSelectionDriver(
        intents: Observable<ProductSelectionView.Intent.UpdateSelection>,
        selector: ProductSelector
    ) =
        intents.map { selectionIntent ->
            when (val selection = selectionIntent.selection) {
                is ProductSelectionView.ViewState.Selection.Option -> {
                    // The trailing as Response cast gives both branches a common type so the map
                    // yields Observable<Response>.
                    val result = selector.selectOption(selection.option)
                    Response.OptionSelection(result)
                }
                is ProductSelectionView.ViewState.Selection.RejectProduct -> {
                    val result = selector.reject()
                    ProductMultiSelectionDrivers.Response.ProductRejected(result)
                }
            } as Response
        }
}
