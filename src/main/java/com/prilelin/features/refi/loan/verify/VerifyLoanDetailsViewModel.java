/*
 * Contract between VerifyLoanDetailsFragment and its view model: setRefinance supplies the loan
 * sources, loanDetails streams the resulting LoanDetails, and disposal comes from
 * ViewModelDisposable.
 */
package com.prilelin.features.refi.loan.verify;

import com.prilelin.api.models.LoanDetails;
import com.prilelin.api.models.Refinance;
import com.prilelin.api.requests.refinance.UpdateRefinanceCurrentLoanInfoRequest;
import com.prilelin.common.viewmodel.ViewModelDisposable;

import rx.Observable;

public interface VerifyLoanDetailsViewModel extends ViewModelDisposable {

    Observable<LoanDetails> loanDetails();

    void setRefinance(Refinance refinance,
            UpdateRefinanceCurrentLoanInfoRequest updateRefinanceCurrentLoanInfoRequest);

}
