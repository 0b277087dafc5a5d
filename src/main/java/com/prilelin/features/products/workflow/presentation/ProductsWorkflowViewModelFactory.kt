/*
 * Builds the NavigatingViewModel for the products workflow. It wires together a shared state
 * reducer, an initial state read from the workflow, drivers built from the domain collaborators,
 * and a navigation command producer for the given direction. Navigation commands use the Replace
 * queue strategy.
 */
package com.prilelin.features.products.workflow.presentation

import com.prilelin.analytics.hub.AnalyticsTracker
import com.prilelin.features.products.workflow.domain.ProductSelector
import com.prilelin.features.products.workflow.domain.ProductTransactionType
import com.prilelin.features.products.workflow.domain.ProductsFetcher
import com.prilelin.features.products.workflow.domain.ProductsSelectionWorkflow
import com.prilelin.mvi.navigation2.Navigation
import com.prilelin.mvi.viewmodel.NavigatingViewModel

object ProductsWorkflowViewModelFactory {

    fun viewModel(
        direction: ProductsWorkflowView.Direction,
        workflow: ProductsSelectionWorkflow,
        fetcher: ProductsFetcher,
        selector: ProductSelector,
        transactionType: ProductTransactionType,
        analyticsHub: AnalyticsTracker
    ): NavigatingViewModel<
            ProductsWorkflowView.Intent, ProductsWorkflowView.ViewState, ProductsWorkflowDrivers.Response, ProductsWorkflowNavigation.NavCommand
            > = NavigatingViewModel(
        ProductsWorkflowStateReducer.INSTANCE.stateReducer(),
        initialStateProvider(workflow),
        ProductsWorkflowDrivers.driversInitializer(workflow, fetcher, transactionType, selector, analyticsHub),
        ProductsWorkflowNavigation.navCommandsProducer(direction),
        Navigation.QueueStrategy.Replace
    )

    /**
     * Returns a lambda, so the workflow's availability status is read only when the lambda is
     * invoked, not when the factory method runs.
     */
    private fun initialStateProvider(
        workflow: ProductsSelectionWorkflow
    ): () -> ProductsWorkflowView.ViewState = {
        when (workflow.productsAvailabilityStatus) {
            ProductsSelectionWorkflow.ProductsAvailabilityStatus.NoProducts -> ProductsWorkflowView.ViewState.Fetching(null)
            // Requires selectionState to be Selecting whenever products are available; any other
            // state makes this cast throw ClassCastException.
            ProductsSelectionWorkflow.ProductsAvailabilityStatus.ProductsAvailable -> ProductsWorkflowView.ViewState.Selecting((workflow.selectionState as ProductsSelectionWorkflow.SelectionState.Selecting).product)
            // Unknown availability is handled like NoProducts: the screen starts fetching with no
            // error shown.
            ProductsSelectionWorkflow.ProductsAvailabilityStatus.Unknown -> ProductsWorkflowView.ViewState.Fetching(null)
        }
    }

}
