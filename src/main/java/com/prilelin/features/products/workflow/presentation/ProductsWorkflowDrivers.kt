/*
 * Turns a stream of view intents into one stream of Response values for the products selection
 * screen. The initializer filters intents by type into fetch, back and resubmit drivers, adds two
 * drivers that watch the workflow's completions and selection state whatever the intents are, and
 * merges all five. The back and resubmit drivers call into the workflow and reply with data-free
 * responses. Fetch results come as a three-way union and are folded into loading, completed or
 * failure responses.
 */
package com.prilelin.features.products.workflow.presentation

import com.prilelin.analytics.hub.AnalyticsTracker
import com.prilelin.api.error.RetrofitException
import com.prilelin.api.models.Product
import com.prilelin.features.products.analytics.ProductsAnalytics
import com.prilelin.features.products.workflow.domain.ProductSelector
import com.prilelin.features.products.workflow.domain.ProductTransactionType
import com.prilelin.features.products.workflow.domain.ProductsFetcher
import com.prilelin.features.products.workflow.domain.ProductsSelectionWorkflow
import com.prilelin.mvi.AsyncResult
import com.prilelin.util.ArrayUtils
import io.andyfox.unions.Union3
import io.reactivex.Observable

object ProductsWorkflowDrivers {
    sealed class Response {
        sealed class ProductsFetching : Response() {
            object Loading : ProductsFetching()
            /**
             * resId is copied from the fetch result's resourceId, which the driver calls
             * failureMessageString, and it is set even when products are present.
             */
            data class Completed(val productsAvailable : Boolean, val resId : Int) : ProductsFetching()
            data class ApiFailed(val error : Throwable) : ProductsFetching()
            data class NoInternetFailed(val error : Throwable) : ProductsFetching()
        }
        data class CurrentProductUpdated(val product : Product, val isLastProduct : Boolean) : Response()
        data class ProductWorkflowCompletion(val result : AsyncResult<ProductsSelectionWorkflow.ProductWorkflowCompletion>) : Response()
        object NoPreviousProductsToGoBack : Response()
        object ExternalResult : Response()
    }

    /**
     * Each call of the returned function builds fresh drivers, and the one intents stream is
     * filtered three times with ofType, so it gets three subscriptions once the merge is
     * subscribed.
     */
    fun driversInitializer(
        productsSelectionWorkflow : ProductsSelectionWorkflow,
        productsFetcher : ProductsFetcher,
        transactionType : ProductTransactionType,
        selector : ProductSelector,
        analyticsHub : AnalyticsTracker
    ) : (Observable<ProductsWorkflowView.Intent>) -> Observable<Response> = { intents ->
        val selectionStateProductDriver = selectionStateProductDriver(productsSelectionWorkflow)
        val selectionCompletions = selectionCompletions(productsSelectionWorkflow)
        val fetchingDriver = fetchingDriver(productsFetcher, intents.ofType(ProductsWorkflowView.Intent.FetchProducts::class.java))
        val backHandlingDriver = backHandlingDriver(
            productsSelectionWorkflow,
            selector,
            intents.ofType(ProductsWorkflowView.Intent.GoBack::class.java),
            transactionType,
            analyticsHub
        )
        val resubmitDriver = resubmitDriver(productsSelectionWorkflow, intents.ofType(ProductsWorkflowView.Intent.ResubmitProducts::class.java))

        Observable.mergeArray(
            selectionCompletions,
            selectionStateProductDriver,
            fetchingDriver,
            resubmitDriver,
            backHandlingDriver
        )
    }

    private fun resubmitDriver(
        workflow : ProductsSelectionWorkflow,
        intents : Observable<ProductsWorkflowView.Intent.ResubmitProducts>
    ) : Observable<Response> {
        // completeSelection runs as a side effect on every resubmit intent before the intent is
        // mapped to ExternalResult.
        return intents
            .doOnNext { workflow.completeSelection() }
            .map {
                Response.ExternalResult
            }
    }

	private fun backHandlingDriver(
		workflow : ProductsSelectionWorkflow,
		selector : ProductSelector,
		backIntents : Observable<ProductsWorkflowView.Intent.GoBack>,
		type : ProductTransactionType,
		analyticsHub : AnalyticsTracker
	) : Observable<Response> {
		return backIntents.map {
			// Unknown or NoProducts availability means there is nothing to step back through, so
			// the reply is NoPreviousProductsToGoBack and no analytics event is sent.
			if (ArrayUtils.contains(workflow.productsAvailabilityStatus, *arrayOf(
					ProductsSelectionWorkflow.ProductsAvailabilityStatus.Unknown,
					ProductsSelectionWorkflow.ProductsAvailabilityStatus.NoProducts
			))
            ) {
                Response.NoPreviousProductsToGoBack
            } else {
                val currentProductName = selector.product.name

                // The event is tracked before checking for a previous product, so a back press on
                // the first product is still recorded, even though the reply is
                // NoPreviousProductsToGoBack.
                fireProductBackPressedAnalyticsEvent(type, currentProductName, analyticsHub)

                when (workflow.hasPreviousProductToSelect()) {
                    true -> {
                        workflow.selectPreviousProduct()
                        Response.ExternalResult
                    }
                    false -> Response.NoPreviousProductsToGoBack
                }
			}
		}
	}

    private fun fireProductBackPressedAnalyticsEvent(type : ProductTransactionType, productName : String, analyticsHub : AnalyticsTracker) {
        // Only Purchase and Refinance are matched, and this when is a statement, so any other
        // transaction type tracks nothing.
        when (type) {
            is ProductTransactionType.Purchase -> {
                analyticsHub.track(ProductsAnalytics.purchaseProductBackButton(productName))
            }
            is ProductTransactionType.Refinance -> {
                analyticsHub.track(ProductsAnalytics.refinanceProductBackButton(productName))
            }
        }
    }

    private fun selectionCompletions(workflow : ProductsSelectionWorkflow) : Observable<Response.ProductWorkflowCompletion> {
        return workflow.observeCompletions().map(Response::ProductWorkflowCompletion)
    }

    private fun selectionStateProductDriver(workflow : ProductsSelectionWorkflow) : Observable<Response.CurrentProductUpdated> {
        // Only Selecting states pass, and distinctUntilChanged compares products alone. If product
        // A is shown with isFinalProduct false and then A comes again with true, the second
        // emission is dropped and the stale flag stays.
        return workflow.observeSelectionState()
            .ofType(ProductsSelectionWorkflow.SelectionState.Selecting::class.java)
            .map { selecting -> (selecting.product to selecting.isFinalProduct) }
            .distinctUntilChanged { (previousProduct), (product) -> (product == previousProduct) }
            .map {
                val (product, isLastProductToPickFrom) = it

                Response.CurrentProductUpdated(product, isLastProductToPickFrom)
            }
    }

    private fun fetchingDriver(fetcher : ProductsFetcher, fetchIntents : Observable<ProductsWorkflowView.Intent.FetchProducts>) : Observable<Response.ProductsFetching> {
        // flatMap starts a new fetch for each intent without cancelling earlier ones, so the
        // states of overlapping fetches can interleave.
        return fetchIntents.flatMap { fetcher.fetchProducts() }
            .map {
                val result = it.union
                when (result) {
                    is Union3.First -> Response.ProductsFetching.Loading
                    is Union3.Second -> {
                        val fetchResult = result.value

                        // Completed carries only whether the list is non-empty, not the products.
                        val productsAvailable = fetchResult.products.isNotEmpty()

                        val failureMessageString = fetchResult.resourceId

                        Response.ProductsFetching.Completed(productsAvailable, failureMessageString)
                    }
                    is Union3.Third -> {
                        val throwable = result.value
                        // A throwable that is not a RetrofitException is thrown inside map, which
                        // ends the whole merged response stream with an error.
                        val error = throwable as? RetrofitException
                            ?: throw Exception("only retrofit errors should be folded into products async result api call, not: $throwable")

                        // The Network kind is reported as NoInternetFailed. Every other kind
                        // becomes ApiFailed.
                        when (error.kind) {
                            RetrofitException.Kind.Network -> {
                                Response.ProductsFetching.NoInternetFailed(error)
                            }
                            else -> {
                                Response.ProductsFetching.ApiFailed(error)
                            }
                        }
                    }
                }
            }
    }
}
