package com.prilelin.features.products.reselect.domain

import com.prilelin.api.models.Product
import com.prilelin.features.products.workflow.domain.ProductSelection
import com.prilelin.mvi.AsyncResult
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable

/**
 * Allows a user to take _already_ submitted [products][Product]' previous
 * selection, swap them with another option if desired, and submit the new product data for processing.
 * Every result of a submission is also published to [observeReselects].
 */
class ProductReselector(
    private val productToReselect: Product,
    private val allProducts: List<Product>,
    private val submitSelected: (selectedOptionIds: List<Int>) -> Observable<AsyncResult<Any>>
) {

    /**
     * Starts from the first option already marked Selected on the product, or Rejected when it has
     * none.
     */
    private var selection = getSelectionForProduct(productToReselect)
    /**
     * A PublishRelay never terminates and only delivers results emitted after an observer
     * subscribes.
     */
    private val reselects: PublishRelay<AsyncResult<Any>> = PublishRelay.create()


    fun submitReselect(): Observable<AsyncResult<Any>> {
        // Every other product keeps its current selection. Only the reselected product's entry is
        // replaced or removed below.
        val selectionMap = selectedOptionsToProductMap(allProducts).toMutableMap()


        when (selection) {
            is ProductSelection.Rejected -> selectionMap.remove(productToReselect.id)
            is ProductSelection.Selected -> selectionMap[productToReselect.id] = (selection as ProductSelection.Selected).option
        }

        // Products with no selected option map to null and are dropped, so a rejected product
        // contributes no id.
        val optionIds = selectionMap.values.filterNotNull().map { it.id }
        // Each subscription to the returned Observable publishes its own results to reselects.
        return submitSelected(optionIds)
            .doOnNext(reselects::accept)
    }

    fun observeReselects(): Observable<AsyncResult<Any>> = reselects

    fun updateSelection(selection: ProductSelection) {
        this.selection = selection
    }

    private fun getSelectionForProduct(product: Product): ProductSelection {
        val option = product.options.firstOrNull { it.status == Product.Option.Status.Selected }

        return if (option == null) {
            ProductSelection.Rejected(product)
        } else {
            ProductSelection.Selected(product, option)
        }
    }

    /**
     * @return a map of each [Product]'s id -> its currently [Product.Option.Status.Selected] [Product.Option], or null if none is selected
     */
    private fun selectedOptionsToProductMap(products: List<Product>): Map<String, Product.Option?> = products.associate { product ->
        product.id to product.options.firstOrNull { it.status == Product.Option.Status.Selected }
    }
}
