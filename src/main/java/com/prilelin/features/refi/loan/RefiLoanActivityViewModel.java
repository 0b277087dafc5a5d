/*
 * Carries the events and loan updates for the refinance loan-selection screen. openManualEntry,
 * verifySelectedLender and verifyNewLender only push values into PublishSubjects, which the
 * matching Observable getters expose. Both updateRefinance overloads call the repository, convert
 * its RxJava 2 Single into an RxJava 1 Observable, and log an analytics event. Each then publishes
 * either the updated Refinance or the error. The two overloads share updateRefinanceSubscription,
 * so only one update runs at a time, and a call made while one is pending is dropped rather than
 * queued.
 */
package com.prilelin.features.refi.loan;

import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.api.models.Refinance;
import com.prilelin.api.requests.refinance.UpdateRefinanceCurrentLoanInfoRequest;
import com.prilelin.common.viewmodel.DisposableViewModel;
import com.prilelin.features.refi.data.RefinanceAnalyticsEvents;
import com.prilelin.features.refi.data.RefinanceRepo;
import com.prilelin.features.refi.di.refiscoped.StatefulRefiRepo;

import javax.inject.Inject;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.subjects.PublishSubject;
import rx.subscriptions.Subscriptions;

public final class RefiLoanActivityViewModel extends DisposableViewModel implements RefiLoanViewModel {

    private final RefinanceRepo refinanceRepo;
    private final AnalyticsTracker analyticsHub;

    /**
     * PublishSubjects replay nothing. A view that subscribes after an event has fired misses that
     * event, so views must subscribe before the clicks or results they care about.
     */
    private final PublishSubject<Void> openManualEntrySubject;
    private final PublishSubject<Refinance> refinanceSubject;
    private final PublishSubject<String> verifySelectedLenderSubject;
    /**
     * Failures arrive here only through onNext, so this stream does not terminate on an error and
     * can report several errors in a row.
     */
    private final PublishSubject<Throwable> errors;
    private final PublishSubject<UpdateRefinanceCurrentLoanInfoRequest> verifyNewLenderSubject;

    /**
     * Shared guard for both updateRefinance overloads.
     */
    private Subscription updateRefinanceSubscription;

    @Inject
    public RefiLoanActivityViewModel(
            @StatefulRefiRepo RefinanceRepo refinanceRepo,
            AnalyticsTracker analyticsHub
    ) {
        this.refinanceRepo = refinanceRepo;
        this.analyticsHub = analyticsHub;

        openManualEntrySubject = PublishSubject.create();
        refinanceSubject = PublishSubject.create();
        verifySelectedLenderSubject = PublishSubject.create();
        errors = PublishSubject.create();
        verifyNewLenderSubject = PublishSubject.create();

        // Starting with an already-unsubscribed instance lets the first update pass the
        // isUnsubscribed check without a null test.
        updateRefinanceSubscription = Subscriptions.unsubscribed();
    }

    @Override
    public Observable<Void> openManualEntryClicked() {
        return openManualEntrySubject;
    }

    @Override
    public Observable<String> verifySelectedLenderClicked() {
        return verifySelectedLenderSubject;
    }

    @Override
    public Observable<UpdateRefinanceCurrentLoanInfoRequest> verifyNewLenderClicked() {
        return verifyNewLenderSubject;
    }

    @Override
    public Observable<Refinance> updatedRefinance() {
        return refinanceSubject;
    }

    @Override
    public Observable<Throwable> errors() {
        return errors;
    }

    @Override
    public void openManualEntry() {
        // Void has no instances, so null is the only value this click stream can carry.
        openManualEntrySubject.onNext(null);
    }

    @Override
    public void verifySelectedLender(String tradelineIndex) {
        verifySelectedLenderSubject.onNext(tradelineIndex);
    }

    @Override
    public void verifyNewLender(UpdateRefinanceCurrentLoanInfoRequest updateRefinanceCurrentLoanInfoRequest) {
        verifyNewLenderSubject.onNext(updateRefinanceCurrentLoanInfoRequest);
    }

    @Override
    public void updateRefinance(
            int refinanceId,
            UpdateRefinanceCurrentLoanInfoRequest updateRefinanceCurrentLoanInfoRequest
    ) {
        // Any call made while an update is in flight is ignored, even one with different
        // arguments. The guard opens again once the Single succeeds or fails, because RxJava 1
        // unsubscribes a subscriber after a terminal event.
        if (updateRefinanceSubscription.isUnsubscribed()) {
            Observable<Refinance> refinanceObservable =
                    RxJavaInterop.toV1Single(refinanceRepo.updateLoanInfo(
                            refinanceId,
                            updateRefinanceCurrentLoanInfoRequest
                    )).toObservable()
                            .doOnNext(new Action1<Refinance>() {
                                @Override
                                public final void call(Refinance it) {
                                    trackLoanSelection(it);
                                }
                            });
            // The Subscription returned here replaces the guard, which keeps it closed until this
            // request ends.
            updateRefinanceSubscription = bindToViewModel(refinanceObservable)
                    .subscribe(new Action1<Refinance>() {
                        @Override
                        public final void call(Refinance it) {
                            refinanceSubject.onNext(it);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public final void call(Throwable it) {
                            errors.onNext(it);
                        }
                    });
        }
    }

    /**
     * Same flow and guard as the overload above, but this one asks the repository to select an
     * existing tradeline by its index instead of sending manually entered loan details.
     */
    @Override
    public void updateRefinance(int refinanceId, String tradelineIndex) {
        if (updateRefinanceSubscription.isUnsubscribed()) {
            Observable<Refinance> refinanceObservable =
                    RxJavaInterop.toV1Single(refinanceRepo.updateTradelineIndex(refinanceId, tradelineIndex))
                            .toObservable()
                            .doOnNext(new Action1<Refinance>() {
                                @Override
                                public final void call(Refinance it) {
                                    trackLoanSelection(it);
                                }
                            });
            updateRefinanceSubscription = bindToViewModel(refinanceObservable)
                    .subscribe(new Action1<Refinance>() {
                        @Override
                        public final void call(Refinance it) {
                            refinanceSubject.onNext(it);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public final void call(Throwable it) {
                            errors.onNext(it);
                        }
                    });
        }
    }

    /**
     * Turns the current loan's balance, payment, APR and remaining term into strings with
     * String.valueOf for the loan-selected event. Any getter that returns null becomes an empty
     * string, so the event always receives four non-null arguments.
     */
    private void trackLoanSelection(Refinance refinance) {
        String currentBalance = refinance.getCurrentLoanCurrentBalance() != null
                ? String.valueOf(refinance.getCurrentLoanCurrentBalance())
                : null;
        if (currentBalance == null) {
            currentBalance = "";
        }
        String monthlyPayment = refinance.getCurrentLoanPayment() != null
                ? String.valueOf(refinance.getCurrentLoanPayment())
                : null;
        if (monthlyPayment == null) {
            monthlyPayment = "";
        }
        String loanApr = refinance.getCurrentLoanApr() != null
                ? String.valueOf(refinance.getCurrentLoanApr())
                : null;
        if (loanApr == null) {
            loanApr = "";
        }
        String remainingTerm = refinance.getCurrentLoanTermRemaining() != null
                ? String.valueOf(refinance.getCurrentLoanTermRemaining())
                : null;
        if (remainingTerm == null) {
            remainingTerm = "";
        }
        analyticsHub.track(
                RefinanceAnalyticsEvents.refinanceCurrentLoanSelected(
                        currentBalance,
                        monthlyPayment,
                        loanApr,
                        remainingTerm
                )
        );
    }
}
