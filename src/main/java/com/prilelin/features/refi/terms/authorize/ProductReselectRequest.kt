/*
 * Holds one Product to reselect; as a data class, its equality follows that product's own
 * equality.
 */
package com.prilelin.features.refi.terms.authorize

import com.prilelin.api.models.Product

data class ProductReselectRequest(val productToReselect: Product)
