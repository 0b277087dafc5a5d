/*
 * Describes a stepwise product selection workflow. Callers move forward or back through products,
 * then complete or clear the selection. They can read or observe the current selection state,
 * observe completion results, and check whether any products are available.
 */
package com.prilelin.features.products.workflow.domain

import com.prilelin.api.models.Product
import com.prilelin.mvi.AsyncResult
import io.reactivex.Observable

interface ProductsSelectionWorkflow {

    sealed class SelectionState {
        object NothingToSelect : SelectionState()
        data class Selecting(val product: Product,
                             val productNumber: Int,
                             val totalProducts: Int,
                             val allProducts: List<Product>,
                             val productSelections: Map<Product, ProductSelection?>) : SelectionState() {
            /**
             * True only when productNumber equals totalProducts. For example, productNumber 3 with
             * totalProducts 3 gives true. It is computed once, when the object is constructed.
             */
            val isFinalProduct = productNumber == totalProducts
        }
    }

    enum class ProductsAvailabilityStatus {
        Unknown, NoProducts, ProductsAvailable
    }

    data class ProductWorkflowCompletion(val result: Any)

    fun hasPreviousProductToSelect(): Boolean
    fun hasNextProductToSelect(): Boolean
    fun selectNextProduct()
    fun selectPreviousProduct()
    fun completeSelection()
    fun clear()

    val selectionState: SelectionState
    fun observeSelectionState(): Observable<SelectionState>

    fun observeCompletions(): Observable<AsyncResult<ProductWorkflowCompletion>>

    val productsAvailabilityStatus: ProductsAvailabilityStatus
}
