/*
 * Turns workflow driver responses into navigation commands. navCommandsProducer captures a
 * direction and returns a function of the response and intent streams, and it ignores the intent
 * stream. Each of three response types feeds one chain: a successful workflow completion becomes
 * ProductSubmitCompleted, a fetch with no products becomes NothingToSubmit, and having no previous
 * product to go back to becomes CancelFlow. The three chains are merged into one command stream.
 */
package com.prilelin.features.products.workflow.presentation

import com.prilelin.features.products.workflow.domain.ProductsSelectionWorkflow
import io.andyfox.unions.Union3
import io.reactivex.Observable

object ProductsWorkflowNavigation {

    sealed class NavCommand {
        data class ProductSubmitCompleted(val result: Any,
                                          val direction: ProductsWorkflowView.Direction) : NavCommand()

        data class NothingToSubmit(val direction: ProductsWorkflowView.Direction,
                                   val resourceId: Int) : NavCommand()

        data class CancelFlow(val direction: ProductsWorkflowView.Direction) : NavCommand()
    }

    fun navCommandsProducer(direction: ProductsWorkflowView.Direction): (Observable<ProductsWorkflowDrivers.Response>, Observable<ProductsWorkflowView.Intent>) -> Observable<NavCommand> {
        return { responses, _ ->
            // Only successfully completed workflows lead to a submit; other states are dropped by the filter
            val finishNavCommands = responses
                .ofType(ProductsWorkflowDrivers.Response.ProductWorkflowCompletion::class.java)
                .filter { resp ->
                    val union = resp.result.union
                    // Only the Second case passes, and the other two are dropped here.
                    when (union) {
                        is Union3.First -> false
                        is Union3.Second -> true
                        is Union3.Third -> false
                    }
                }
                .map { resp ->
                    val union = resp.result.union
                    // The throwing branches can't be reached because the filter above kept only
                    // Second. The cast assumes that payload is a ProductWorkflowCompletion.
                    when (union) {
                        is Union3.First -> throw Exception("should be filtered out")
                        is Union3.Second -> union.value as ProductsSelectionWorkflow.ProductWorkflowCompletion
                        is Union3.Third -> throw Exception("should be filtered out")
                    }
                }
                .map { NavCommand.ProductSubmitCompleted(it.result, direction) }

            // A fetch that completes without available products yields NothingToSubmit carrying
            // the response's resId. A completed fetch that does report products emits nothing
            // here.
            val noProducts = responses
                .ofType(ProductsWorkflowDrivers.Response.ProductsFetching.Completed::class.java)
                .filter { !it.productsAvailable }
                .map { NavCommand.NothingToSubmit(direction, it.resId) }

            // Every NoPreviousProductsToGoBack response becomes a CancelFlow with no filtering.
            val exitNavCommands = responses
                .ofType(ProductsWorkflowDrivers.Response.NoPreviousProductsToGoBack::class.java)
                .map { NavCommand.CancelFlow(direction) }

            // merge interleaves commands in arrival order. Each chain subscribes to responses on
            // its own, so every subscriber to the result subscribes to responses three times.
            Observable.merge(finishNavCommands, noProducts, exitNavCommands)
        }
    }
}
