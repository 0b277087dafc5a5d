package com.prilelin.features.posting;

import com.prilelin.common.viewmodel.ViewModelDisposable;

import rx.e_2;

/**
 * loanConfig() streams formatted configurations. getLoanConfig() loads one and emits true after
 * publishing it there.
 */
public interface NewListingAskingPriceViewModel extends ViewModelDisposable {
    e_2<LoanConfigurationFormatted> loanConfig();
    e_2<Boolean> getLoanConfig();
}
