/*
 * Declares the refinance operations that RefinanceDataManager wraps. Most return
 * Single<Refinance>, which emits one refinance or an error, and the manager can publish that
 * refinance to its holder. fetchPaymentOptions and fetchNotification return other Single payloads.
 * sentAppForTitle and resendEmail return a Completable that only signals completion or error.
 */
package com.prilelin.features.refi.data;

import com.prilelin.api.models.ImageType;
import com.prilelin.api.models.PaymentOption;
import com.prilelin.api.models.Refinance;
import com.prilelin.api.models.RefinanceNotification;
import com.prilelin.api.requests.refinance.UpdateRefinanceCurrentLoanInfoRequest;
import com.prilelin.api.requests.refinance.UpdateRefinanceTermsRequest;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.io.File;
import java.util.List;

/**
 * Operations on a refinance.
 */
public interface RefinanceRepo
{
    Single<Refinance> updateSelectedProducts(int refiId, List<Integer> allSelectedProductOptionIds);

    Single<Refinance> cancel(int refinanceId);

    Single<Refinance> fetch(int refinanceId);

    Single<Refinance> updatePendingRefinanceAddresses(int refinanceId);

    Single<Refinance> updatePendingRefinanceSSN(int refinanceId,
                                                String ssn);

    /**
     * Takes a vehicle id rather than a refinance id; the emitted refinance is the one the manager
     * publishes after a successful create.
     */
    Single<Refinance> create(int vehicleId, double freedomIndexValue, int valuationId,
                             String blackbox);

    Single<Refinance> updateTradelineIndex(int refId, String tradelineIndex);

    Single<Refinance> updateLoanInfo(int refId, UpdateRefinanceCurrentLoanInfoRequest request);

    /**
     * The manager returns this Single as-is, so its result is not published to the holder.
     */
    Single<Refinance> updateWithTerms(int refinanceId,
                                      UpdateRefinanceTermsRequest updateRefinanceTermsRequest);

    Single<List<PaymentOption>> fetchPaymentOptions(int refinanceId,
                                                    float localizedReportedCreditScore);

    Single<RefinanceNotification> fetchNotification(int refinanceId);

    /**
     * Sends a File together with its ImageType; on success the manager publishes the emitted
     * refinance.
     */
    Single<Refinance> postImage(int refinanceId, File file, ImageType imageType);

    Single<Refinance> authorizeRefiDisclosures(int refinanceId, boolean termsAccepted);

    Single<Refinance> authorizeRefiDisclosuresAndACH(int refinanceId, boolean termsAccepted,
                                                     boolean achAccepted);

    Completable sentAppForTitle(final int refId, boolean isNowSent);

    Completable resendEmail(int refId);

    Single<Refinance> accept(int refId);
}
