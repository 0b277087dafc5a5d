/*
 * Serves the app's offer and final-checklist calls. Apart from two, each method passes its
 * arguments to the matching injected API and returns that API's reactive result unchanged.
 * finalizeSaleForOffer chains a delete of the offer's listing draft before it emits.
 * updateSelectedProductOptionIdsObservable wraps an id list in a request body and bridges the
 * RxJava 2 result to an RxJava 1 Observable. The collaborators are set once in the constructor and
 * the class keeps no other state.
 */
package com.prilelin.domain.managers.offer;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import com.prilelin.api.apis.FinalChecklistApi;
import com.prilelin.api.apis.ListingsApi;
import com.prilelin.api.apis.OffersApi;
import com.prilelin.api.models.ACHInfo;
import com.prilelin.api.models.BuyingPower;
import com.prilelin.api.models.FinalChecklist;
import com.prilelin.api.models.FinalChecklistItem;
import com.prilelin.api.models.Image;
import com.prilelin.api.models.Offer;
import com.prilelin.api.models.ProductsAgreementUrl;
import com.prilelin.api.requests.AuthorizeRequest;
import com.prilelin.api.requests.buyingpower.GenerateDocusignSigningUrlRequestBody;
import com.prilelin.api.requests.offer.UpdateOfferWithSelectedProductOptionIdsRequest;
import com.prilelin.repos.listing.ListingDraftRepo;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.util.List;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;

import rx.Observable;

/**
 * Implements both API interfaces directly as well as OfferManager, so an instance can be supplied
 * wherever any of the three types is needed.
 */
public final class OfferManagerImpl implements FinalChecklistApi, OffersApi, OfferManager {
    private final FinalChecklistApi finalChecklistApi;
    private final ListingsApi listingsApi;
    private final ListingDraftRepo listingDraftRepo;
    private final OffersApi offersApi;

    /**
     * The injection framework supplies all four collaborators; they are stored once and never
     * reassigned.
     */
    @Inject
    public OfferManagerImpl(final OffersApi offersApi,
                            final FinalChecklistApi finalChecklistApi,
                            final ListingsApi listingsApi,
                            final ListingDraftRepo listingDraftRepo) {
        this.offersApi = offersApi;
        this.finalChecklistApi = finalChecklistApi;
        this.listingsApi = listingsApi;
        this.listingDraftRepo = listingDraftRepo;
    }

    @Override
    public Single<Offer> finalizeSaleForOffer(int id) {
        // Once the sale is finalized, the listing draft is removed before the offer is emitted.
        Single<Offer> offer = this.finalChecklistApi.finalizeSaleForOffer(id).flatMap(new Function<Offer, SingleSource<? extends Offer>>() {
            @Override
            public Single<Offer> apply(Offer offer) {
                // In RxJava 2 an exception thrown inside the flatMap function becomes an onError
                // on the returned Single, so a null offer errors the stream before any draft is
                // deleted.
                Intrinsics.checkParameterIsNotNull(offer, "offer");
                // deleteDraftById yields an RxJava 1 Completable, so it is converted to RxJava 2
                // first. andThen emits the offer only after the delete completes. If the delete
                // fails, the whole Single errors and the finalized offer is not delivered, even
                // though the finalize call itself succeeded.
                return RxJavaInterop.toV2Completable(OfferManagerImpl.this.listingDraftRepo.deleteDraftById(offer.getListingId())).andThen(Single.just(offer));
            }
        });
        // Throws if the composed Single were null; the string is only the message of that
        // exception.
        Intrinsics.checkExpressionValueIsNotNull(offer, "finalChecklistApi.finali…le.just(offer))\n        }");
        return offer;
    }

    /**
     * Sends the ids through the RxJava 2 offers API, then turns the resulting Single into an
     * RxJava 1 Observable. That Observable emits the updated offer once and completes, or emits an
     * error.
     */
    @Override
    public Observable<Offer> updateSelectedProductOptionIdsObservable(int id, List<Integer> selectedOptionIds) {
        // A null list throws before any request is built; an empty list is sent as it is.
        Intrinsics.checkParameterIsNotNull(selectedOptionIds, "selectedOptionIds");
        Observable<Offer> observable = RxJavaInterop.toV1Single(this.offersApi.updateOffersWithSelectedProductOptionIds(id, new UpdateOfferWithSelectedProductOptionIdsRequest(selectedOptionIds))).toObservable();
        Intrinsics.checkExpressionValueIsNotNull(observable, "RxJavaInterop.toV1Single…)\n        .toObservable()");
        return observable;
    }

    /**
     * Plain delegate. The route annotations here and below describe the endpoint, while the body
     * hands the work to the injected API and returns its Single unchanged.
     */
    @Override
    @PUT("offers/{id}/accept")
    public Single<Offer> acceptOffer(@Path("id") int id) {
        return this.offersApi.acceptOffer(id);
    }

    @Override
    @PUT("offers/{id}")
    public Single<Offer> agreeToAchTransferCashBuyer(@Path("id") int id, @Body AuthorizeRequest request) {
        // The request body must be non-null and is forwarded untouched.
        Intrinsics.checkParameterIsNotNull(request, "request");
        return this.offersApi.agreeToAchTransferCashBuyer(id, request);
    }

    /**
     * Unlike the other offer actions, this one resolves to a BuyingPower model rather than an
     * Offer.
     */
    @Override
    @PUT("offers/{id}/accept_loan")
    public Single<BuyingPower> agreeToLoan(@Path("id") int id, @Body AuthorizeRequest request) {
        Intrinsics.checkParameterIsNotNull(request, "request");
        return this.offersApi.agreeToLoan(id, request);
    }

    @Override
    @PUT("offers/{id}/cancel")
    public Single<Offer> cancelOffer(@Path("id") int id) {
        return this.offersApi.cancelOffer(id);
    }

    @Override
    @POST("offers/{id}/products_agreement")
    public Single<ProductsAgreementUrl> generateProductsAgreementUrl(@Path("id") int id, @Body GenerateDocusignSigningUrlRequestBody request) {
        // A null body throws before delegating.
        Intrinsics.checkParameterIsNotNull(request, "request");
        return this.offersApi.generateProductsAgreementUrl(id, request);
    }

    @Override
    @GET("offers/{id}/ach_info")
    public Single<ACHInfo> getAchInfo(@Path("id") int id) {
        return this.offersApi.getAchInfo(id);
    }

    /**
     * Bill-of-sale and checklist reads go to finalChecklistApi, not offersApi.
     */
    @Override
    @GET("offers/{id}/bill_of_sale")
    public Single<Image> getBillOfSale(@Path("id") int id) {
        return this.finalChecklistApi.getBillOfSale(id);
    }

    @Override
    @GET("offers/{id}/final_checklist_items")
    public Single<FinalChecklist> getFinalChecklist(@Path("id") int id) {
        return this.finalChecklistApi.getFinalChecklist(id);
    }

    @Override
    @GET("offers/{id}")
    public Single<Offer> getOffer(@Path("id") int id) {
        return this.offersApi.getOffer(id);
    }

    @Override
    @PUT("offers/{id}/reject")
    public Single<Offer> rejectOffer(@Path("id") int id) {
        return this.offersApi.rejectOffer(id);
    }

    @Override
    @PUT("offers/{id}/submit")
    public Single<Offer> submitOffer(@Path("id") int id) {
        return this.offersApi.submitOffer(id);
    }

    /**
     * Sends a form-encoded finished flag for one checklist item, which both the offer id and the
     * item id identify.
     */
    @Override
    @FormUrlEncoded
    @PUT("offers/{id}/final_checklist_items/{item_id}")
    public Single<FinalChecklistItem> updateFinalChecklistItem(@Path("id") int id, @Path("item_id") int itemId, @Field("finished") boolean finished) {
        return this.finalChecklistApi.updateFinalChecklistItem(id, itemId, finished);
    }

    /**
     * Same PUT route as agreeToAchTransferCashBuyer and updateOffersWithSelectedProductOptionIds;
     * only the payload differs, and here it is the single form field address_id.
     */
    @Override
    @FormUrlEncoded
    @PUT("offers/{id}")
    public Single<Offer> updateOfferAddress(@Path("id") int id, @Field("address_id") int address) {
        return this.offersApi.updateOfferAddress(id, address);
    }

    /**
     * Takes a ready-built request and stays an RxJava 2 Single, unlike
     * updateSelectedProductOptionIdsObservable, which builds the request and converts the result.
     */
    @Override
    @PUT("offers/{id}")
    public Single<Offer> updateOffersWithSelectedProductOptionIds(@Path("id") int id, @Body UpdateOfferWithSelectedProductOptionIdsRequest request) {
        Intrinsics.checkParameterIsNotNull(request, "request");
        return this.offersApi.updateOffersWithSelectedProductOptionIds(id, request);
    }

    /**
     * The caller builds the multipart file part. The Completable carries no response body, only
     * completion or an error.
     */
    @Override
    @Multipart
    @POST("offers/{id}/bill_of_sale/sign")
    public Completable uploadBillOfSaleSignatureImage(@Path("id") int id, @Part MultipartBody.Part file) {
        Intrinsics.checkParameterIsNotNull(file, "file");
        return this.finalChecklistApi.uploadBillOfSaleSignatureImage(id, file);
    }
}
