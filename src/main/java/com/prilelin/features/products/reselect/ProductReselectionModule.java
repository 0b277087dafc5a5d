/*
 * Supplies the objects of product reselection from three values fixed at construction: the
 * transaction type, the product to reselect and the full product list. The transaction type
 * decides which submit action the reselector gets, and the reselector is the input of both
 * view-model builders, each of which is also seeded with the product to reselect.
 */
package com.prilelin.features.products.reselect;

import com.prilelin.api.models.Product;
import com.prilelin.domain.managers.offer.OfferManager;
import com.prilelin.features.products.reselect.domain.ProductReselector;
import com.prilelin.features.products.reselect.presentation.ProductReselectDrivers;
import com.prilelin.features.products.reselect.presentation.ProductReselectNavigation;
import com.prilelin.features.products.reselect.presentation.ProductReselectView;
import com.prilelin.features.products.reselect.presentation.ProductReselectViewModelFactory;
import com.prilelin.features.products.selection.ProductSelectionView;
import com.prilelin.features.products.selection.single.ProductSingleSelectionViewModelFactory;
import com.prilelin.features.products.workflow.domain.ProductTransactionType;
import com.prilelin.features.products.workflow.domain.SubmitProductReselectionOffer;
import com.prilelin.features.products.workflow.domain.SubmitProductReselectionRefi;
import com.prilelin.features.refi.data.RefinanceRepo;
import com.prilelin.features.refi.di.refiscoped.StatelessRefiRepo;
import com.prilelin.mvi.MviContract;
import com.prilelin.mvi.viewmodel.NavigatingViewModel;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;

public final class ProductReselectionModule {

    /**
     * Only the Purchase and Refinance subtypes are handled; any other subtype makes the reselector
     * provider throw.
     */
    private final ProductTransactionType transactionType;
    private final Product productToReselect;
    private final List<Product> allProducts;

    public ProductReselectionModule(ProductTransactionType transactionType, Product productToReselect, List<Product> allProducts) {
        this.transactionType = transactionType;
        this.productToReselect = productToReselect;
        this.allProducts = allProducts;
    }

    @ProductReselectionScope
    public final ProductReselector provideProductReselector(@StatelessRefiRepo RefinanceRepo refiRepo, OfferManager offerManager) {
        // Purchase pairs its offer id with the offer manager; refinance pairs its refinance id
        // with the refinance repository; both dependencies are requested whichever branch runs.
        Function1 submit;
        if (this.transactionType instanceof ProductTransactionType.Purchase) {
            submit = (Function1) (new SubmitProductReselectionOffer(((ProductTransactionType.Purchase) this.transactionType).getOfferId(), offerManager));
        } else if (this.transactionType instanceof ProductTransactionType.Refinance) {
            submit = (Function1) (new SubmitProductReselectionRefi(((ProductTransactionType.Refinance) this.transactionType).getRefinanceId(), refiRepo));
        } else {
            // Reached only for a transaction type that is neither Purchase nor Refinance, failing
            // creation of the reselector.
            throw new NoWhenBranchMatchedException();
        }

        // The submit action travels inside the reselector, so view models never see the
        // transaction type directly.
        return new ProductReselector(this.productToReselect, this.allProducts, submit);
    }

    @ProductReselectionScope
    public final NavigatingViewModel<ProductReselectView.Intent, ProductReselectView.ViewState, ProductReselectDrivers.Response, ProductReselectNavigation.NavCommand> provideProductReselectionViewModel(ProductReselector productReselector) {
        // Seeds the view model with the product being reselected as well as the reselector.
        return ProductReselectViewModelFactory.INSTANCE.viewModel(productReselector, this.productToReselect);

    }

    @ProductReselectionScope
    public final MviContract.MviViewModel<com.prilelin.features.products.selection.ProductSelectionView.Intent, com.prilelin.features.products.selection.ProductSelectionView.ViewState> provideProductSelectionViewModel(ProductReselector productReselector) {
        return ProductSingleSelectionViewModelFactory.INSTANCE.viewModel(productReselector, this.productToReselect);
    }
}
