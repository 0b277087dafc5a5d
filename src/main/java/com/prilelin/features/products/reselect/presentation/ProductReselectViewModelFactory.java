/*
 * Assembles the reselect screen's NavigatingViewModel from the singleton helpers: the state
 * reducer, the drivers function bound to the given reselector, the navigation command producer and
 * an initial state seeded with the product being reselected. Each call builds a new view model,
 * and only the reselector and product vary between calls.
 */
package com.prilelin.features.products.reselect.presentation;

import com.prilelin.api.models.Product;
import com.prilelin.features.products.reselect.domain.ProductReselector;
import com.prilelin.mvi.navigation2.Navigation;
import com.prilelin.mvi.viewmodel.NavigatingViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ProductReselectViewModelFactory {
    public static final ProductReselectViewModelFactory INSTANCE = new ProductReselectViewModelFactory();

    private ProductReselectViewModelFactory() {
    }

    public final NavigatingViewModel<ProductReselectView.Intent, ProductReselectView.ViewState, ProductReselectDrivers.Response, ProductReselectNavigation.NavCommand> viewModel(ProductReselector productReselector, Product productToReselect) {
        Intrinsics.checkParameterIsNotNull(productReselector, "productReselector");
        Intrinsics.checkParameterIsNotNull(productToReselect, "productToReselect");
        return new NavigatingViewModel<>(ProductReselectStateReducer.INSTANCE.stateReducer(), initialStateProvider(productToReselect), ProductReselectDrivers.INSTANCE.driversInitializer(productReselector), ProductReselectNavigation.INSTANCE.commandsProducer(), Navigation.QueueStrategy.Replace);
    }

    /**
     * Returns a supplier rather than a value, so each invocation creates a fresh ViewState from
     * the captured product, false and null.
     */
    private final Function0<ProductReselectView.ViewState> initialStateProvider(final Product productToReselect) {
        return new Function0<ProductReselectView.ViewState>() {
            public final ProductReselectView.ViewState invoke() {
                return new ProductReselectView.ViewState(productToReselect, false, null);
            }
        };
    }
}
