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
 * The two generateLoanAgreement overloads differ by second argument. The one taking buyingPowerId
 * only completes, while the one taking a signature returns a LoanAgreementResponse.
 */
public interface BuyingPowerRepo {

    Single<BuyingPower> applyForBuyingPower(PrimaryApplicantRequest application,
                                             double downPayment,
                                             String postalCode);

    Single<Option<BuyingPower>> getBuyingPower();

    Single<Address> setPreviousAddress(int addressId, int loanApplicationId);

    Completable generateLoanAgreement(int vehicleId, int buyingPowerId);

    Single<LoanAgreementResponse> generateLoanAgreement(int vehicleId, String signature);

    Single<ListingNotification> fetchTodos(int loanApplicationId);

}
