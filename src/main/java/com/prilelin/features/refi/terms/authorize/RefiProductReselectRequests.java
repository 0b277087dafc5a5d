/*
 * Read side: a stream of ProductReselectRequest values, each wrapping a Product.
 */
package com.prilelin.features.refi.terms.authorize;

import io.reactivex.Observable;

public interface RefiProductReselectRequests {
    Observable<ProductReselectRequest> observeProductReselectRequests();
}
