/*
 * Holds a product list that may be null, so callers must check.
 */
package com.prilelin.api.responses.products

import com.prilelin.api.models.Product

data class GetProductsResponse(
    val products: List<Product>?
)
