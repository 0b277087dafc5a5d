/*
 * Contract between the offer review screens and their view model. It offers streams for the
 * listing, the offer terms as cells, errors, submission progress and the submitted offer, plus a
 * call that starts submission.
 */
package com.prilelin.features.offer.review;

import com.prilelin.api.models.Listing;
import com.prilelin.api.models.Offer;
import com.prilelin.common.viewmodel.ViewModelDisposable;
import com.prilelin.ui.widgets.cells.ListBuilder;

import rx.Observable;

public interface OfferReviewViewModel extends ViewModelDisposable {
    Observable<Listing> listing();

    Observable<ListBuilder> terms();

    Observable<Throwable> error();

    void submitOffer();

    Observable<Offer> submittedOfferSuccessfully();

    Observable<Offer> offer();

    Observable<Boolean> isSubmittingOffer();
}
