package com.prilelin.features.posting;

import a.a.a.a.e;

import arrow.core.d;

import com.prilelin.base.viewmodel.BaseViewModel;
import com.prilelin.repos.loanconfig.LoanConfigurationRepository;

import io.reactivex.BackpressureStrategy;

import javax.inject.Inject;

import rx.e_2;
import rx.g.b_2;

/**
 * Loads the loan configuration and republishes it, formatted, to whoever subscribes to
 * loanConfig().
 */
public class NewListingAskingPriceFragmentViewModel extends BaseViewModel implements NewListingAskingPriceViewModel {

    private LoanConfigurationRepository loanConfigurationRepo;
    private b_2<LoanConfigurationFormatted> loanConfig = b_2.a();

    @Inject
    public NewListingAskingPriceFragmentViewModel(LoanConfigurationRepository loanConfigurationRepo) {
        this.loanConfigurationRepo = loanConfigurationRepo;
    }

    @Override
    public e_2<LoanConfigurationFormatted> loanConfig() {
        return this.loanConfig.g();
    }

    @Override
    public e_2<Boolean> getLoanConfig() {
        // Each configuration from the repository becomes a LoanConfigurationFormatted and is
        // pushed into loanConfig. The caller then sees it only as true. BUFFER keeps every item
        // instead of dropping any.
        return e.a(loanConfigurationRepo.getLoanConfiguration().e().map(d::d), BackpressureStrategy.BUFFER)
                .f(configuration -> new LoanConfigurationFormatted(configuration))
                .b(loanConfiguration -> loanConfig.onNext((LoanConfigurationFormatted) loanConfiguration))
                .f(loanConfiguration -> true)
                .a(3L);

    }
}
