package com.prilelin.features.prequal.buyingpower;

import arrow.core.Option;

import com.prilelin.api.models.Address;
import com.prilelin.api.models.BuyingPower;
import com.prilelin.api.models.ListingNotification;
import com.prilelin.api.responses.buyingpower.LoanAgreementResponse;
import com.prilelin.features.prequal.data.api.models.PrimaryApplicantRequest;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * The two generateLoanAgreement overloads differ by second argument. The one taking the
 * co-applicant id only completes, while the one taking a return URL returns a
 * LoanAgreementResponse.
 */
public interface BuyingPowerRepo {

    Single<BuyingPower> applyForBuyingPower(PrimaryApplicantRequest application,
                                             double statedGrossIncome,
                                             String ssn);

    Single<Option<BuyingPower>> getBuyingPower();

    Single<Address> setPreviousAddress(int loanApplicationId, int addressId);

    Completable generateLoanAgreement(int loanApplicationId, int coAppId);

    Single<LoanAgreementResponse> generateLoanAgreement(int loanApplicationId, String returnUrl);

    Single<ListingNotification> fetchTodos(int listingId);

}
