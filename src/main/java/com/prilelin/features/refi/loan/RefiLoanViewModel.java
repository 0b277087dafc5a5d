/*
 * Contract between the refinance loan screen and its view model. The void methods receive user
 * actions, and the Observable methods stream those actions back along with updated Refinance
 * results and errors. The two updateRefinance overloads differ in how the loan is identified: by a
 * manual-entry request or by a tradeline index.
 */
package com.prilelin.features.refi.loan;

import com.prilelin.api.models.Refinance;
import com.prilelin.api.requests.refinance.UpdateRefinanceCurrentLoanInfoRequest;

import rx.Observable;

public interface RefiLoanViewModel {
    Observable<Void> openManualEntryClicked();
    Observable<String> verifySelectedLenderClicked();
    Observable<UpdateRefinanceCurrentLoanInfoRequest> verifyNewLenderClicked();
    Observable<Refinance> updatedRefinance();
    Observable<Throwable> errors();

    void openManualEntry();
    void verifySelectedLender(String tradelineIndex);
    void verifyNewLender(UpdateRefinanceCurrentLoanInfoRequest updateRefinanceCurrentLoanInfoRequest);
    void updateRefinance(int refinanceId, UpdateRefinanceCurrentLoanInfoRequest updateRefinanceCurrentLoanInfoRequest);
    void updateRefinance(int refinanceId, String tradelineIndex);
}
