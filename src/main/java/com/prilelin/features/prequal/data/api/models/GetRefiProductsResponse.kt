/*
 * Pairs an id with the list of products offered under it.
 */
package com.prilelin.features.prequal.data.api.models

import com.prilelin.api.models.Product

data class GetRefiProductsResponse(val id: Int, val products: List<Product>)
