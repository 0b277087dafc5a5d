/*
 * Combines the final-checklist and offer API contracts and adds one RxJava 1 Observable variant
 * for updating an offer's selected product options.
 */
package com.prilelin.domain.managers.offer;

import com.prilelin.api.apis.FinalChecklistApi;
import com.prilelin.api.apis.OffersApi;
import com.prilelin.api.models.Offer;

import java.util.List;

import rx.Observable;

public interface OfferManager extends FinalChecklistApi, OffersApi {
    Observable<Offer> updateSelectedProductOptionIdsObservable(int id, List<Integer> list);
}
