/*
 * Creates VerifyLoanDetailsFragmentViewModel for injection. The factory is one shared object
 * returned by create, while get and newVerifyLoanDetailsFragmentViewModel each build a new view
 * model on every call.
 */
package com.prilelin.features.refi.loan.verify;

import dagger.internal.Factory;

public final class VerifyLoanDetailsFragmentViewModel_Factory
        implements Factory<VerifyLoanDetailsFragmentViewModel> {

    private static final VerifyLoanDetailsFragmentViewModel_Factory INSTANCE = new
            VerifyLoanDetailsFragmentViewModel_Factory();

    @Override
    public VerifyLoanDetailsFragmentViewModel get() {
        return new VerifyLoanDetailsFragmentViewModel();
    }

    public static VerifyLoanDetailsFragmentViewModel_Factory create() {
        return INSTANCE;
    }

    public static VerifyLoanDetailsFragmentViewModel newVerifyLoanDetailsFragmentViewModel() {
        return new VerifyLoanDetailsFragmentViewModel();
    }
}
