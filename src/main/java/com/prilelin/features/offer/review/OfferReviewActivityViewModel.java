/*
 * Backs the offer review screen: it loads a listing and an offer by the ids given at construction,
 * turns the offer into a list of term cells, and submits the offer. Results reach the view through
 * subjects. listing and offer replay their latest value, and isSubmittingOffer tracks the submit
 * request. Errors from the listing fetch, the offer fetch and submission all funnel into one error
 * stream. offer() emits only after terms() has loaded an offer, and submittedOfferSuccessfully
 * emits only after submitOffer() succeeds.
 */
package com.prilelin.features.offer.review;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import com.prilelin.api.apis.ListingsApi;
import com.prilelin.api.models.Listing;
import com.prilelin.api.models.Offer;
import com.prilelin.base.viewmodel.BaseViewModel;
import com.prilelin.domain.managers.offer.OfferManager;
import com.prilelin.features.offer.builder.domain.OfferUtils;
import com.prilelin.features.offer.builder.entities.OfferType;
import com.prilelin.ui.widgets.cells.ListBuilder;
import com.prilelin.ui.widgets.cells.SectionBuilder;
import com.prilelin.util.OfferDetailsBuilder;

import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import rx.Observable;
import rx.Single;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

public final class OfferReviewActivityViewModel extends BaseViewModel implements OfferReviewViewModel {
    private final int listingId;
    private final int offerId;
    private final ListingsApi listingsApi;
    private final OfferManager offerManager;
    private final OfferDetailsBuilder cellsBuilder;
    /**
     * Filled only by terms(). It has no initial value, so subscribers to offer() see nothing until
     * an offer has loaded, and then they get the latest one.
     */
    private BehaviorSubject<Offer> offer = BehaviorSubject.create();
    /**
     * Starts false. submitOffer sets it to true on subscribe and back to false on success or on
     * error.
     */
    private final BehaviorSubject<Boolean> isSubmittingOffer = BehaviorSubject.create(false);
    private final BehaviorSubject<Boolean> isLoading = BehaviorSubject.create(false);
    /**
     * Shared sink for failures from listing(), terms() and submitOffer(). As a PublishSubject it
     * does not replay, so only subscribers present when an error happens receive it.
     */
    private final PublishSubject<Throwable> errors = PublishSubject.create();
    private final PublishSubject<Offer> submittedOfferSuccessfully = PublishSubject.create();
    /**
     * Created lazily by listing(), so the listing request starts on the first call rather than in
     * the constructor.
     */
    private BehaviorSubject<Listing> listing;

    public OfferReviewActivityViewModel(
            int listingId,
            int offerId,
            ListingsApi listingsApi,
            OfferManager offerManager,
            OfferDetailsBuilder cellsBuilder
    ) {
        this.listingId = listingId;
        this.offerId = offerId;
        this.listingsApi = listingsApi;
        this.offerManager = offerManager;
        this.cellsBuilder = cellsBuilder;
    }

    @Override
    public Observable<Offer> submittedOfferSuccessfully() {
        return submittedOfferSuccessfully.asObservable();
    }

    @Override
    public Observable<Listing> listing() {
        // Later calls reuse the same subject and make no new request, and the subject replays the
        // last listing to them.
        if (null == listing) {
            listing = BehaviorSubject.create();
            // The subscription is not kept. A failure goes to errors and leaves the listing
            // subject without a value.
            listingsApi.getListing(listingId)
                    .subscribe(listing::onNext, errors::onNext);
        }
        return listing;
    }

    @Override
    public Observable<ListBuilder> terms() {
        // isLoading is raised on subscribe and cleared on either outcome. The loaded offer is
        // pushed to offer before it is mapped to cells. A fetch error is forwarded to errors and
        // is still delivered to the subscriber, since doOnError does not swallow it.
        return fetchOffer()
                .doOnSubscribe((Action0) () -> isLoading.onNext(true))
                .doOnSuccess((Action1<Offer>) loaded -> isLoading.onNext(false))
                .doOnError((Action1<Throwable>) throwable -> isLoading.onNext(false))
                .doOnError(errors::onNext)
                .doOnSuccess(offer::onNext)
                .map((Func1<Offer, ListBuilder>) loaded -> {
                    Offer.BuyerDetails buyerDetails = loaded.getBuyerDetails();
                    if (buyerDetails == null) {
                        // A missing buyerDetails throws a null pointer exception inside map. It
                        // sits downstream of the doOnError hooks, so it reaches the subscriber but
                        // not errors, and isLoading has already been cleared by doOnSuccess.
                        Intrinsics.throwNpe();
                    }
                    OfferType type = OfferUtils.getOfferType(buyerDetails);

                    // Cash offers become down-payment cells and Finance offers become the full
                    // offer details. Any other type throws.
                    switch (type) {
                        case Cash:
                            return generateCashTerms(loaded);
                        case Finance:
                            return generateFinanceTerms(loaded);
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                })
                .toObservable();
    }

    @Override
    public void submitOffer() {
        // Each call starts a new submission, and the returned Disposable is not kept. Success is
        // pushed to submittedOfferSuccessfully and failure to errors. This chain uses RxJava 2
        // types, unlike the rest of the class.
        offerManager.submitOffer(offerId)
                .doOnSubscribe((Consumer<Disposable>) disposable -> isSubmittingOffer.onNext(true))
                .doOnSuccess((Consumer<Offer>) offer -> isSubmittingOffer.onNext(false))
                .doOnError((Consumer<Throwable>) throwable -> isSubmittingOffer.onNext(false))
                .subscribe(submittedOfferSuccessfully::onNext, errors::onNext);
    }

    private ListBuilder generateCashTerms(Offer offer) {
        SectionBuilder cells = cellsBuilder.buildDownPaymentDetails(offer);

        return new ListBuilder().addSection(cells);
    }

    private ListBuilder generateFinanceTerms(Offer offer) {
        SectionBuilder cells = cellsBuilder.buildOfferDetails(offer);

        return new ListBuilder().addSection(cells);
    }

    private Single<Offer> fetchOffer() {
        // OfferManager returns an RxJava 2 Single. It is converted to RxJava 1 so it composes with
        // the rx.Observable API of this view model.
        return RxJavaInterop.toV1Single(offerManager.getOffer(offerId));
    }

    @Override
    public Observable<Offer> offer() {
        return (Observable) this.offer;
    }

    @Override
    public Observable<Boolean> isSubmittingOffer() {
        return (Observable) this.isSubmittingOffer;
    }

    @Override
    public Observable<Throwable> error() {
        return (Observable) this.errors;
    }
}
