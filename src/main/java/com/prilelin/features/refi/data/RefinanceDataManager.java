/*
 * Wraps a refinance repository and an authorizer behind the same interfaces, and keeps one shared
 * latest-refinance holder in step with their results. Most Single<Refinance> repository calls pass
 * through doOnSuccess(refiObserver), so the holder gets a successful response before the
 * subscriber sees it, and errors leave it unchanged. authorize publishes only from successful
 * authorization results. updateWithTerms, fetchPaymentOptions, fetchNotification, sentAppForTitle
 * and resendEmail pass through without publishing. Readers use refinance(), getRefi() and
 * getRefiOrThrow(), which all read that holder instead of calling the repository.
 */
package com.prilelin.features.refi.data;

import com.prilelin.api.models.ImageType;
import com.prilelin.api.models.PaymentOption;
import com.prilelin.api.models.Refinance;
import com.prilelin.api.models.RefinanceNotification;
import com.prilelin.api.requests.refinance.UpdateRefinanceCurrentLoanInfoRequest;
import com.prilelin.api.requests.refinance.UpdateRefinanceTermsRequest;
import com.prilelin.features.refi.di.refiscoped.StatelessRefiRepo;
import com.prilelin.mvi.AsyncResult;
import com.prilelin.mvi.InProgress;

import io.andyfox.unions.Union3;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import kotlin.NoWhenBranchMatchedException;

/**
 * Delegates to a {@link RefinanceRepo} and a {@link RefiAuthorizer}, pushing every refinance
 * they return into a shared observer so consumers can follow the latest value.
 */
public final class RefinanceDataManager implements RefiAuthorizer, RefinanceObserver, RefinanceRepo
{
    /**
     * Source of refinance responses, injected under the StatelessRefiRepo qualifier; its results
     * reach the holder only through the wrappers below.
     */
    private final RefinanceRepo refinanceRepo;
    private final RefiAuthorizer refiAuthorizer;
    /**
     * The only mutable shared state of this class, created per instance, so two managers never see
     * each other's published updates.
     */
    private final RefiBehaviorRelayObserver refiObserver;


    @Inject
    public RefinanceDataManager(@StatelessRefiRepo RefinanceRepo refinanceRepo,
                                RefiAuthorizer refiAuthorizer,
                                Refinance initialValue)
    {
        this.refinanceRepo = refinanceRepo;
        this.refiAuthorizer = refiAuthorizer;
        // The holder is seeded with the injected initialValue; nothing else in this class supplies
        // a starting refinance.
        this.refiObserver = new RefiBehaviorRelayObserver(initialValue);
    }


    @Override
    public Single<Refinance> updateSelectedProducts(int refinanceId,
                                                    List<Integer> allSelectedProductOptionIds)
    {
        // doOnSuccess runs only when the returned Single is subscribed and succeeds, so building
        // this Single without subscribing publishes nothing, and a failed request leaves the
        // holder as it was; the same holds for each wrapper below that uses it.
        return refinanceRepo
                .updateSelectedProducts(refinanceId, allSelectedProductOptionIds)
                .doOnSuccess(refiObserver);
    }

    @Override
    public Observable<Refinance> refinance()
    {
        // Reads go to the holder, not the repository, so they reflect the last published refinance
        // rather than making a fresh request.
        return refiObserver.refinance();
    }

    @Override
    public Refinance getRefiOrThrow()
    {
        return refiObserver.getRefiOrThrow();
    }

    @Override
    public Refinance getRefi()
    {
        return refiObserver.getRefi();
    }

    @Override
    public Observable<AsyncResult<RefiAuthorizeResult>> authorize(int refinanceDisclosureId,
                                                                  Boolean autopayAccepted,
                                                                  boolean useAchInsteadOfAutoPay)
    {
        // Unlike the Single wrappers, the authorizer's stream can emit several results over time,
        // and the consumer below inspects each emission before passing it on unchanged.
        return refiAuthorizer
                .authorize(refinanceDisclosureId, autopayAccepted, useAchInsteadOfAutoPay)
                .doOnNext(new Consumer<AsyncResult<? extends RefiAuthorizeResult>>()
                {
                    // Only a successful authorization carries an updated refinance to publish.
                    @Override
                    public void accept(AsyncResult<? extends RefiAuthorizeResult> it)
                    {
                        RefiAuthorizeResult refi = null;
                        Union3<InProgress, ? extends RefiAuthorizeResult, Throwable> u = it.getUnion();

                        // Union3 slots: First holds an InProgress marker, Second the authorization
                        // result, Third a Throwable; only the Second branch sets refi.
                        if (u instanceof Union3.First)
                        {
                            InProgress loading = (InProgress) ((Union3.First) u).getValue();
                            refi = null;
                        }
                        else if (u instanceof Union3.Second)
                        {
                            refi = (RefiAuthorizeResult) ((Union3.Second) u).getValue();
                        }
                        else if (u instanceof Union3.Third)
                        {
                            Throwable e = (Throwable) ((Union3.Third) u).getValue();
                            refi = null;
                        }
                        else
                        {
                            // Not reached for the three Union3 subtypes; if it were, RxJava would
                            // turn the exception thrown inside doOnNext into onError on the
                            // returned stream.
                            throw new NoWhenBranchMatchedException();
                        }

                        // Progress and error emissions leave refi null and pass downstream without
                        // touching the holder; for a stream emitting InProgress and then a result,
                        // the holder is updated once, at the second emission.
                        if (refi != null)
                        {
                            refiObserver.accept(refi.getUpdatedRefi());
                        }
                    }
                });
    }

    @Override
    public Observable<RefiAuthorizeResult> observeAuthorizationResults()
    {
        // Pass-through: results seen here are not published to the holder; only those flowing
        // through authorize are.
        return refiAuthorizer.observeAuthorizationResults();
    }

    @Override
    public Single<Refinance> cancel(int refinanceId)
    {
        return refinanceRepo
                .cancel(refinanceId)
                .doOnSuccess(refiObserver);
    }

    @Override
    public Single<Refinance> fetch(int refinanceId)
    {
        return refinanceRepo
                .fetch(refinanceId)
                .doOnSuccess(refiObserver);
    }

    @Override
    public Single<Refinance> updatePendingRefinanceAddresses(int refinanceId)
    {
        return refinanceRepo
                .updatePendingRefinanceAddresses(refinanceId)
                .doOnSuccess(refiObserver);
    }


    @Override
    public Single<Refinance> updatePendingRefinanceSSN(int refinanceId, String ssn)
    {
        return refinanceRepo
                .updatePendingRefinanceSSN(refinanceId, ssn)
                .doOnSuccess(refiObserver);
    }

    @Override
    public Single<Refinance> create(int vehicleId, double freedomIndexValue, int valuationId,
                                    String blackbox)
    {
        return refinanceRepo
                .create(vehicleId, freedomIndexValue, valuationId, blackbox)
                .doOnSuccess(refiObserver);
    }

    @Override
    public Single<Refinance> updateTradelineIndex(int refinanceId, String tradelineIndex)
    {
        return refinanceRepo
                .updateTradelineIndex(refinanceId, tradelineIndex)
                .doOnSuccess(refiObserver);
    }

    @Override
    public Single<Refinance> updateLoanInfo(int refinanceId, UpdateRefinanceCurrentLoanInfoRequest request)
    {
        return refinanceRepo
                .updateLoanInfo(refinanceId, request)
                .doOnSuccess(refiObserver);
    }

    @Override
    public Single<Refinance> updateWithTerms(int refinanceId, UpdateRefinanceTermsRequest request)
    {
        // Returned without doOnSuccess, so the holder keeps its previous refinance after a
        // successful terms update.
        return refinanceRepo.updateWithTerms(refinanceId, request);
    }

    @Override
    public Single<List<PaymentOption>> fetchPaymentOptions(int refinanceId,
                                                           float localizedReportedCreditScore)
    {
        // Payment options and notifications are not Refinance values, so there is nothing to
        // publish and these go straight to the repository.
        return refinanceRepo.fetchPaymentOptions(refinanceId, localizedReportedCreditScore);
    }

    @Override
    public Single<RefinanceNotification> fetchNotification(int id)
    {
        return refinanceRepo.fetchNotification(id);
    }

    @Override
    public Single<Refinance> postImage(int refinanceId, File file, ImageType imageType)
    {
        return refinanceRepo
                .postImage(refinanceId, file, imageType)
                .doOnSuccess(refiObserver);
    }

    @Override
    public Single<Refinance> authorizeRefiDisclosures(int refinanceId, boolean accepted)
    {
        return refinanceRepo
                .authorizeRefiDisclosures(refinanceId, accepted)
                .doOnSuccess(refiObserver);
    }

    @Override
    public Single<Refinance> authorizeRefiDisclosuresAndACH(int refinanceId, boolean termsAccepted,
                                                            boolean achAccepted)
    {
        return refinanceRepo
                .authorizeRefiDisclosuresAndACH(refinanceId, termsAccepted, achAccepted)
                .doOnSuccess(refiObserver);
    }

    @Override
    public Completable sentAppForTitle(int refinanceId, boolean isSent)
    {
        // A Completable carries no refinance, so the title and email calls cannot update the
        // holder.
        return refinanceRepo.sentAppForTitle(refinanceId, isSent);
    }

    @Override
    public Completable resendEmail(int refinanceId)
    {
        return refinanceRepo.resendEmail(refinanceId);
    }

    @Override
    public Single<Refinance> accept(int refinanceId)
    {
        // Accepting publishes the returned refinance like the other publishing Single<Refinance>
        // wrappers.
        return refinanceRepo
                .accept(refinanceId)
                .doOnSuccess(refiObserver);
    }
}
