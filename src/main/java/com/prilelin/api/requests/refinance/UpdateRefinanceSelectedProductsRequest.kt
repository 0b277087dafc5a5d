/*
 * Request body listing the product option ids selected for a refinance.
 */
package com.prilelin.api.requests.refinance

data class UpdateRefinanceSelectedProductsRequest(val selectedProductOptionIds: List<Int>)
