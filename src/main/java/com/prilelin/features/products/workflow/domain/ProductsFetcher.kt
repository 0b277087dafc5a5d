/*
 * Declares a product source: fetchProducts emits async results, each holding the fetched product
 * list with a resource id.
 */
package com.prilelin.features.products.workflow.domain

import com.prilelin.api.models.Product
import com.prilelin.mvi.AsyncResult
import io.reactivex.Observable

interface ProductsFetcher {
    fun fetchProducts(): Observable<AsyncResult<FetchProductsResult>>
    data class FetchProductsResult(val products: List<Product>,
                                   val resourceId: Int)
}
