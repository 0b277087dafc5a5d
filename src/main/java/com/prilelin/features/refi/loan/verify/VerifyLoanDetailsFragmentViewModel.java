/*
 * Turns a Refinance, or failing that an UpdateRefinanceCurrentLoanInfoRequest, into a single
 * LoanDetails and publishes it on the BehaviorSubject that loanDetails returns. The subject keeps
 * its latest value, so a subscriber that arrives after setRefinance still receives it.
 */
package com.prilelin.features.refi.loan.verify;

import com.prilelin.api.BlinkerDateFormat;
import com.prilelin.api.models.LoanDetails;
import com.prilelin.api.models.Refinance;
import com.prilelin.api.models.Tradeline;
import com.prilelin.api.requests.refinance.UpdateRefinanceCurrentLoanInfoRequest;
import com.prilelin.common.viewmodel.DisposableViewModel;
import com.prilelin.util.helpers.RefinanceKt;

import javax.inject.Inject;

import rx.Observable;

public final class VerifyLoanDetailsFragmentViewModel extends DisposableViewModel
        implements VerifyLoanDetailsViewModel {

    /**
     * It starts empty, so subscribers get nothing until setRefinance emits.
     */
    private final rx.subjects.BehaviorSubject<LoanDetails> loanDetailsSubject = rx.subjects.BehaviorSubject.create();

    @Inject
    public VerifyLoanDetailsFragmentViewModel() {

    }

    @Override
    public Observable<LoanDetails> loanDetails() {
        return loanDetailsSubject;
    }

    @Override
    public void setRefinance(Refinance refinance,
            UpdateRefinanceCurrentLoanInfoRequest updateRefinanceCurrentLoanInfoRequest) {
        // A current-loan tradeline takes priority, and its starting balance fills the balance
        // slot. If there is no tradeline and the request is also null, nothing is emitted and the
        // subject keeps whatever value it held before.
        final Tradeline tradeline = RefinanceKt.findCurrentLoanTradeline(refinance);
        if (tradeline != null) {
            loanDetailsSubject.onNext(new LoanDetails(
                    tradeline.getMonthlyPayment(),
                    tradeline.getStartingBalance(),
                    tradeline.getTerm(),
                    tradeline.getStartDate(),
                    tradeline.getApr()));
        } else if (updateRefinanceCurrentLoanInfoRequest != null) {
            // The request's loan date goes through BlinkerDateFormat.from before it becomes the
            // start date.
            loanDetailsSubject.onNext(new LoanDetails(
                    updateRefinanceCurrentLoanInfoRequest.getCurrentLoanPayment(),
                    updateRefinanceCurrentLoanInfoRequest.getCurrentLoanAmount(),
                    updateRefinanceCurrentLoanInfoRequest.getCurrentLoanTerm(),
                    BlinkerDateFormat.from(updateRefinanceCurrentLoanInfoRequest.getCurrentLoanDate()),
                    updateRefinanceCurrentLoanInfoRequest.getCurrentLoanApr()));
        }
    }
}
