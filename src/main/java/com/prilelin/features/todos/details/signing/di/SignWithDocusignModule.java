/*
 * Provides the objects a signing screen needs, all derived from the hosting
 * SignWithDocusignActivity: its document type, its document id, the activity itself as a
 * FragmentActivity, a constant callback URL, the view model and a function that fetches the
 * signing URI. The document type, id and callback URL feed provideDocusignUriFetcher, which picks
 * one of two fetcher classes. The activity, through proivideActivity, feeds provideViewModel.
 * Every provide method is static, so callers never need the INSTANCE singleton. The nested
 * abstract class declares a binding from the fragment view model to ViewModel.
 */
package com.prilelin.features.todos.details.signing.di;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.support.v4.app.FragmentActivity;

import com.prilelin.api.apis.OffersApi;
import com.prilelin.features.prequal.buyingpower.BuyingPowerRepo;
import com.prilelin.features.todos.details.signing.domain.SignDocumentType;
import com.prilelin.features.todos.details.signing.domain.SignWithDocusignUriFetcherLoanAgreement;
import com.prilelin.features.todos.details.signing.domain.SignWithDocusignUriFetcherOfferProductsAgreement;
import com.prilelin.features.todos.details.signing.presentation.SignWithDocusignFragmentViewModel;
import com.prilelin.features.todos.details.signing.presentation.SignWithDocusignViewModel;
import com.prilelin.features.todos.details.signing.ui.SignWithDocusignActivity;
import com.prilelin.mvi.AsyncResult;

import io.reactivex.Observable;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SignWithDocusignModule {
    public static final SignWithDocusignModule INSTANCE;

    /**
     * Reads the type straight from the activity; the result chooses the branch taken in
     * provideDocusignUriFetcher.
     */
    public static final SignDocumentType provideDocumentType(SignWithDocusignActivity signWithDocusignActivity) {
        Intrinsics.checkParameterIsNotNull(signWithDocusignActivity, "signWithDocusignActivity");
        return signWithDocusignActivity.getDocumentType();
    }

    /**
     * Exposes the activity under its FragmentActivity supertype, so provideViewModel can depend on
     * it without knowing the concrete activity.
     */
    public static final FragmentActivity proivideActivity(SignWithDocusignActivity signWithDocusignActivity) {
        Intrinsics.checkParameterIsNotNull(signWithDocusignActivity, "signWithDocusignActivity");
        return signWithDocusignActivity;
    }

    /**
     * Fails fast with IllegalArgumentException, so a bad id surfaces when it is injected and not
     * inside a fetcher; for example an id of -1 throws and 0 passes.
     */
    @DocusignDocumentId
    public static final int provideDocumentId(SignWithDocusignActivity signWithDocusignActivity) {
        boolean hasValidId = false;
        Intrinsics.checkParameterIsNotNull(signWithDocusignActivity, "signWithDocusignActivity");
        // The activity must have been started with a non-negative document id
        if (signWithDocusignActivity.getDocumentId() > -1) {
            hasValidId = true;
        }
        if (!hasValidId) throw new IllegalArgumentException("Failed requirement.".toString());
        return signWithDocusignActivity.getDocumentId();
    }

    /**
     * Builds the fetcher but does not run it. LoanAgreement yields a fetcher backed by
     * BuyingPowerRepo and ServiceContract yields one backed by OffersApi, and both get the same id
     * and callback URL. Both dependencies must be non-null even though each branch uses only one
     * of them.
     */
    public static final Function0<Observable<AsyncResult<String>>> provideDocusignUriFetcher(BuyingPowerRepo buyingPowerRepo, OffersApi offersApi, SignDocumentType documentType, @DocusignDocumentId int documentId, @DocusignCallbackUrl String callbackUrl) {
        Function0<Observable<AsyncResult<String>>> uriFetcher;
        Intrinsics.checkParameterIsNotNull(buyingPowerRepo, "buyingPowerRepo");
        Intrinsics.checkParameterIsNotNull(offersApi, "offersApi");
        Intrinsics.checkParameterIsNotNull(documentType, "documentType");
        Intrinsics.checkParameterIsNotNull(callbackUrl, "callbackUrl");
        switch (documentType) {
            case LoanAgreement:
                uriFetcher = (Function0<Observable<AsyncResult<String>>>)((Function0)new SignWithDocusignUriFetcherLoanAgreement(buyingPowerRepo, documentId, callbackUrl));
                break;
            case ServiceContract:
                uriFetcher = (Function0<Observable<AsyncResult<String>>>)((Function0)new SignWithDocusignUriFetcherOfferProductsAgreement(offersApi, documentId, callbackUrl));
                break;
            // Any other enum constant throws NoWhenBranchMatchedException, so a new
            // SignDocumentType value needs its own case here.
            default:
                throw new NoWhenBranchMatchedException();
        }
        return uriFetcher;
    }

    /**
     * Scopes the view model to the activity through ViewModelProviders, so callers passing the
     * same activity receive the same SignWithDocusignFragmentViewModel instance. The final cast
     * relies on that class being a SignWithDocusignViewModel.
     */
    public static final SignWithDocusignViewModel provideViewModel(ViewModelProvider.Factory viewModelProviderFactory, FragmentActivity fragmentActivity) {
        Intrinsics.checkParameterIsNotNull(viewModelProviderFactory, "factory");
        Intrinsics.checkParameterIsNotNull(fragmentActivity, "fragmentActivity");
        ViewModel viewModel = ViewModelProviders.of(fragmentActivity, viewModelProviderFactory).get(SignWithDocusignFragmentViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(fr\u2026entViewModel::class.java)");
        return (SignWithDocusignViewModel)viewModel;
    }

    /**
     * Returns the same constant on every call; it is passed to whichever fetcher
     * provideDocusignUriFetcher builds.
     */
    @DocusignCallbackUrl
    public static final String provideCallbackUrl() {
        return "blinker://callback";
    }

    /**
     * Private, so the static INSTANCE is the only instance.
     */
    private SignWithDocusignModule() {
    }

    static {
        INSTANCE = new SignWithDocusignModule();
    }

    /**
     * Declares that SignWithDocusignFragmentViewModel is bound as a ViewModel; the method has no
     * body because the binding is only declared.
     */
    public static abstract class DocusignBindingsModule {
        public abstract ViewModel bindViewModel(SignWithDocusignFragmentViewModel viewModel);
    }

}
