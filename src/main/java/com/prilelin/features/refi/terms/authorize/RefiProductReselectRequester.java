/*
 * Write side asking to reselect a product, carrying the chosen Product.
 */
package com.prilelin.features.refi.terms.authorize;

import com.prilelin.api.models.Product;

public interface RefiProductReselectRequester {
    void requestReselectProduct(Product product);
}
