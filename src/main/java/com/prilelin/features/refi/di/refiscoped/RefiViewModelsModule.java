/*
 * Pairs five refinance view-model interfaces with their implementation classes through abstract
 * methods that have no bodies. In each method the return type is the interface being requested and
 * the parameter type is the class meant to satisfy it. ReviewTermsViewModel has no pairing here;
 * RefiReviewTermsModule constructs that one with resource-derived values.
 */
package com.prilelin.features.refi.di.refiscoped;

import com.prilelin.features.refi.loan.RefiLoanActivityViewModel;
import com.prilelin.features.refi.loan.RefiLoanViewModel;
import com.prilelin.features.refi.loan.input.ManualLoanInputFragmentViewModel;
import com.prilelin.features.refi.loan.input.ManualLoanInputViewModel;
import com.prilelin.features.refi.loan.select.SelectLoanFragmentViewModel;
import com.prilelin.features.refi.loan.select.SelectLoanViewModel;
import com.prilelin.features.refi.loan.verify.VerifyLoanDetailsFragmentViewModel;
import com.prilelin.features.refi.loan.verify.VerifyLoanDetailsViewModel;
import com.prilelin.features.refi.terms.edit.EditTermsFragmentViewModel;
import com.prilelin.features.refi.terms.edit.EditTermsViewModel;

public abstract class RefiViewModelsModule {
    /**
     * RefiLoanActivity_MembersInjector requests RefiLoanViewModel, and this pairing maps that
     * interface to RefiLoanActivityViewModel.
     */
    public abstract RefiLoanViewModel bindsRefiLoanViewModel(RefiLoanActivityViewModel refiLoanViewModel);
    public abstract SelectLoanViewModel bindsSelectLoanViewModel(SelectLoanFragmentViewModel selectLoanViewModel);
    public abstract VerifyLoanDetailsViewModel bindsVerifyLoanDetailsViewModel(
            VerifyLoanDetailsFragmentViewModel verifyLoanDetailsViewModel
    );
    public abstract ManualLoanInputViewModel bindsManualLoanInputViewModel(
            ManualLoanInputFragmentViewModel manualLoanInputViewModel
    );
    public abstract EditTermsViewModel bindsEditTermsViewModel(
            EditTermsFragmentViewModel editTermsViewModel
    );
}
