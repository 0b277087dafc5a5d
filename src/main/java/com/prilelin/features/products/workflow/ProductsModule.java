/*
 * Supplies the product-selection workflow's dependencies, configured by a direction and
 * transaction type fixed at construction. The submit function is chosen by transaction type,
 * either offer or refinance, and is combined with an API-backed fetcher into one
 * ProductsSelectionManager. Both view models receive that same manager in several roles. The
 * manager and submit function carry the workflow scope, so a component keeps one of each, while
 * the view-model methods are unscoped.
 */
package com.prilelin.features.products.workflow;

import com.prilelin.api.apis.ProductsApi;
import com.prilelin.domain.managers.offer.OfferManager;
import com.prilelin.features.products.selection.ProductSelectionView;
import com.prilelin.features.products.selection.multi.ProductMultiSelectionViewModelFactory;
import com.prilelin.features.products.workflow.domain.ApiProductsFetcher;
import com.prilelin.features.products.workflow.domain.ProductSelector;
import com.prilelin.features.products.workflow.domain.ProductTransactionType;
import com.prilelin.features.products.workflow.domain.ProductsFetcher;
import com.prilelin.features.products.workflow.domain.ProductsSelectionManager;
import com.prilelin.features.products.workflow.domain.ProductsSelectionWorkflow;
import com.prilelin.features.products.workflow.domain.SubmitProductReselectionOffer;
import com.prilelin.features.products.workflow.domain.SubmitProductReselectionRefi;
import com.prilelin.features.products.workflow.presentation.ProductsWorkflowDrivers;
import com.prilelin.features.products.workflow.presentation.ProductsWorkflowNavigation;
import com.prilelin.features.products.workflow.presentation.ProductsWorkflowView;
import com.prilelin.features.products.workflow.presentation.ProductsWorkflowViewModelFactory;
import com.prilelin.features.refi.data.RefinanceRepo;
import com.prilelin.features.refi.di.refiscoped.StatelessRefiRepo;
import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.mvi.AsyncResult;
import com.prilelin.mvi.MviContract;
import com.prilelin.mvi.viewmodel.NavigatingViewModel;

import io.reactivex.Observable;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ProductsModule {
    /**
     * Used only by the workflow view model.
     */
    private final ProductsWorkflowView.Direction direction;
    /**
     * Drives the fetcher, the choice of submit function and both view models, so every product of
     * this module works on the same transaction.
     */
    private final ProductTransactionType transactionType;

    @ProductWorkflowScope
    public final ProductsSelectionManager provideProductsSelectionManager(ProductsApi productsApi, Function1<List<Integer>, Observable<AsyncResult<Object>>> submitSelectedSelectedOptions) {
        Intrinsics.checkParameterIsNotNull(productsApi, "productsApi");
        Intrinsics.checkParameterIsNotNull(submitSelectedSelectedOptions, "submitSelectedSelectedOptions");
        // The fetcher gets the same transaction type as this module, so fetched products match the
        // submit target.
        return new ProductsSelectionManager(new ApiProductsFetcher(this.transactionType, productsApi), submitSelectedSelectedOptions);
    }

    @ProductWorkflowScope
    public final Function1<List<Integer>, Observable<AsyncResult<Object>>> provideSubmitSelectionOptions(OfferManager offerManager, @StatelessRefiRepo RefinanceRepo refiRepo) {
        Intrinsics.checkParameterIsNotNull(offerManager, "offerManager");
        Intrinsics.checkParameterIsNotNull(refiRepo, "refiRepo");
        // Only Purchase and Refinance are handled; any other subtype fails here before either
        // submitter is built.
        if (!(this.transactionType instanceof ProductTransactionType.Purchase) && !(this.transactionType instanceof ProductTransactionType.Refinance)) {
            throw new NoWhenBranchMatchedException();
        }
        // Purchase builds an offer submitter from the offer id and offerManager, and Refinance
        // builds a refinance submitter from the refinance id and refiRepo. The other dependency is
        // ignored. Both are exposed as a function from a list of integers to an observable result.
        return this.transactionType instanceof ProductTransactionType.Purchase ? (Function1) (new SubmitProductReselectionOffer(((ProductTransactionType.Purchase) this.transactionType).getOfferId(), offerManager)) : (Function1) (new SubmitProductReselectionRefi(((ProductTransactionType.Refinance) this.transactionType).getRefinanceId(), refiRepo));
    }

    public final MviContract.MviViewModel<ProductSelectionView.Intent, ProductSelectionView.ViewState> provideProductSelectionViewModel(ProductsSelectionManager manager, AnalyticsTracker analyticsHub) {
        Intrinsics.checkParameterIsNotNull(manager, "manager");
        Intrinsics.checkParameterIsNotNull(analyticsHub, "analyticsHub");
        // The same manager is passed for two parameters, so the selection view model reads and
        // acts through one shared object.
        return ProductMultiSelectionViewModelFactory.INSTANCE.viewModel(manager, manager, this.transactionType, analyticsHub);
    }

    public final NavigatingViewModel<ProductsWorkflowView.Intent, ProductsWorkflowView.ViewState, ProductsWorkflowDrivers.Response, ProductsWorkflowNavigation.NavCommand> provideProductsWorkflowViewModel(ProductsSelectionManager manager, AnalyticsTracker analyticsHub) {
        Intrinsics.checkParameterIsNotNull(manager, "manager");
        Intrinsics.checkParameterIsNotNull(analyticsHub, "analyticsHub");
        // The manager fills three parameters here, so the workflow and selection view models share
        // its state when both come from one scoped manager.
        return ProductsWorkflowViewModelFactory.INSTANCE.viewModel(this.direction, manager, manager, manager, this.transactionType, analyticsHub);
    }

    /**
     * Both arguments must be non-null and stay fixed for the module's lifetime.
     */
    public ProductsModule(ProductsWorkflowView.Direction direction, ProductTransactionType transactionType) {
        Intrinsics.checkParameterIsNotNull(direction, "direction");
        Intrinsics.checkParameterIsNotNull(transactionType, "transactionType");
        this.direction = direction;
        this.transactionType = transactionType;
    }

}
