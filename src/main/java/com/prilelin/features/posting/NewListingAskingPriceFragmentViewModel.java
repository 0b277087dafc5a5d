/*
 * Fetches a loan configuration, wraps it as LoanConfigurationFormatted and publishes it through a
 * subject. Nothing reaches loanConfig() until a caller subscribes to getLoanConfig, which drives
 * the fetch.
 */
package com.prilelin.features.posting;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import arrow.core.Option;

import com.prilelin.base.viewmodel.BaseViewModel;
import com.prilelin.repos.loanconfig.LoanConfigurationRepository;

import io.reactivex.BackpressureStrategy;

import javax.inject.Inject;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public class NewListingAskingPriceFragmentViewModel extends BaseViewModel implements NewListingAskingPriceViewModel {

    private LoanConfigurationRepository loanConfigurationRepo;
    /**
     * BehaviorSubject replays the latest configuration to each new subscriber, including ones that
     * subscribe after the fetch finished.
     */
    private BehaviorSubject<LoanConfigurationFormatted> loanConfig = BehaviorSubject.create();

    @Inject
    public NewListingAskingPriceFragmentViewModel(LoanConfigurationRepository loanConfigurationRepo) {
        this.loanConfigurationRepo = loanConfigurationRepo;
    }

    @Override
    public Observable<LoanConfigurationFormatted> loanConfig() {
        return this.loanConfig.asObservable();
    }

    @Override
    public Observable<Boolean> getLoanConfig() {
        // An empty Option becomes null here. retry(3) resubscribes the whole chain up to three
        // more times, so the chain is subscribed at most four times before an error reaches the
        // caller.
        return RxJavaInterop.toV1Observable(loanConfigurationRepo.getLoanConfiguration().toObservable().map(Option::orNull), BackpressureStrategy.BUFFER)
                .map(configuration -> new LoanConfigurationFormatted(configuration))
                .doOnNext(loanConfiguration -> loanConfig.onNext(loanConfiguration))
                .map(loanConfiguration -> true)
                .retry(3L);

    }
}
