/*
 * Authorizes one offer by making one of three API calls and turning its outcome into an
 * OfferAuthorizerResult. invoke picks the seller path first, then the financed buyer path, then
 * the cash buyer path, and each path builds the same AuthorizeRequest from the caller's request.
 * Success values are mapped by the small mapper classes. Every path routes errors through
 * handleRetrofitExceptions with onErrorReturn, so known failures reach subscribers as results
 * rather than as stream errors.
 */
package com.prilelin.features.todos.details.offerauthorize.domain;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import com.prilelin.api.apis.ListingsApi;
import com.prilelin.api.apis.OffersApi;
import com.prilelin.api.error.RetrofitException;
import com.prilelin.api.models.Offer;
import com.prilelin.api.requests.AuthorizeRequest;

import io.reactivex.Single;

import kotlin.jvm.functions.Function1;

/**
 * Authorizes an offer through the offers and listings APIs.
 *
 * @param offer the offer being authorized for
 * @param isSeller true if the current user is the seller
 * @param offerApi the api to use for buyer calls
 * @param listingsApi the api to use for seller calls
 */
public final class OfferAuthorizerImpl implements Function1<OfferAuthorizerRequest, Single<OfferAuthorizerResult>> {
    private final Offer offer;
    private final boolean isSeller;
    private final OffersApi offerApi;
    private final ListingsApi listingsApi;

    public OfferAuthorizerImpl(Offer offer, boolean isSeller, OffersApi offerApi, ListingsApi listingsApi) {
        this.offer = offer;
        this.isSeller = isSeller;
        this.offerApi = offerApi;
        this.listingsApi = listingsApi;
    }

    @Override
    public Single<OfferAuthorizerResult> invoke(OfferAuthorizerRequest request) {
        // Seller status is checked before financing, so a seller on a financed offer still takes
        // the listings path.
        return isSeller ? authorizeSellerOffer(request)
                : offer.isFinanced() ? authorizeFinancedOffer(request) : authorizeCashOffer(request);
    }

    private Single<OfferAuthorizerResult> authorizeCashOffer(OfferAuthorizerRequest request) {
        return offerApi.agreeToAchTransferCashBuyer(offer.getId(), toApiRequest(request))
                .map(CashOfferResultMapper.INSTANCE)
                .onErrorReturn(new FunctionAdapter<Throwable, OfferAuthorizerResult>(this::handleRetrofitExceptions));
    }

    private Single<OfferAuthorizerResult> authorizeSellerOffer(OfferAuthorizerRequest request) {
        // The listings call returns an RxJava 1 Completable, which is converted to a v2
        // Completable; completion then becomes Successful, since the call carries no body to map.
        return RxJavaInterop.toV2Completable(listingsApi.agreeToAchTransferSeller(offer.getListingId(), toApiRequest(request)))
                .toSingle(SellerOfferResultCallable.INSTANCE)
                .onErrorReturn(new FunctionAdapter<Throwable, OfferAuthorizerResult>(this::handleRetrofitExceptions));
    }

    private Single<OfferAuthorizerResult> authorizeFinancedOffer(OfferAuthorizerRequest request) {
        return offerApi.agreeToLoan(offer.getId(), toApiRequest(request))
                .map(FinancedOfferResultMapper.INSTANCE)
                .onErrorReturn(new FunctionAdapter<Throwable, OfferAuthorizerResult>(this::handleRetrofitExceptions));
    }

    // Maps request errors to results; anything that is not a RetrofitException is rethrown.
    private OfferAuthorizerResult handleRetrofitExceptions(Throwable throwable) {
        String localizedMessage = throwable.getLocalizedMessage();
        // This check runs before the type test, so any throwable whose message contains
        // insufficient_funds becomes InsufficientFunds, even one that is not a RetrofitException.
        if (localizedMessage != null && localizedMessage.contains("insufficient_funds")) {
            return OfferAuthorizerResult.Failure.InsufficientFunds.INSTANCE;
        }
        if (!(throwable instanceof RetrofitException)) {
            // Throwing from inside the onErrorReturn function means the Single still ends in an
            // error instead of emitting a result.
            throw sneakyThrow(throwable);
        }
        RetrofitException retrofitException = (RetrofitException) throwable;
        // Network-kind failures become NetworkingError, and every other kind becomes ApiError;
        // both keep the exception.
        switch (retrofitException.getKind()) {
            case Network:
                return new OfferAuthorizerResult.Error.NetworkingError(retrofitException);
            default:
                return new OfferAuthorizerResult.Error.ApiError(retrofitException);
        }
    }

    private AuthorizeRequest toApiRequest(OfferAuthorizerRequest request) {
        return new AuthorizeRequest(request.getAgreeWithAch(), request.getAuthorizeHardPull(),
                request.getDisclosuresAccepted());
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked exception pass as unchecked. The method always
        // throws and never returns; the RuntimeException return type only lets callers write
        // throw.
        throw (T) thrown;
    }
}
