/*
 * Contract of the asking-price screen: loanConfig() streams formatted configurations and
 * getLoanConfig() emits true for each one loaded.
 */
package com.prilelin.features.posting;

import com.prilelin.common.viewmodel.ViewModelDisposable;

import rx.Observable;

public interface NewListingAskingPriceViewModel extends ViewModelDisposable {
    Observable<LoanConfigurationFormatted> loanConfig();
    Observable<Boolean> getLoanConfig();
}
