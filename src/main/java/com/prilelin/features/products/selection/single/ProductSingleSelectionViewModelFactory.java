/*
 * Builds the MVI view model for reselecting one already-known product from a reducer, drivers
 * bound to the reselector and that product, and an initial-state function. The initial state
 * preselects an option taken from the product's own option statuses, lists every option as
 * selectable, and always sets its final flag to true. The multi-product flow derives that flag
 * from the workflow instead.
 */
package com.prilelin.features.products.selection.single;

import com.prilelin.api.models.Product;
import com.prilelin.api.models.Product.Option;
import com.prilelin.api.models.Product.Option.Status;
import com.prilelin.features.products.reselect.domain.ProductReselector;
import com.prilelin.features.products.selection.ProductSelectionView;
import com.prilelin.features.products.selection.ProductSelectionView.Intent;
import com.prilelin.features.products.selection.ProductSelectionView.ViewState;
import com.prilelin.features.products.selection.ProductSelectionView.ViewState.Selection;
import com.prilelin.features.products.selection.ProductSelectionView.ViewState.Selection.RejectProduct;
import com.prilelin.mvi.MviContract;
import com.prilelin.mvi.core.viewmodel.MviViewModel;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ProductSingleSelectionViewModelFactory {
    public static final ProductSingleSelectionViewModelFactory INSTANCE = new ProductSingleSelectionViewModelFactory();

    private ProductSingleSelectionViewModelFactory() {
    }

    /**
     * Both arguments must be non-null. The same product feeds the drivers and the initial state,
     * so updates from the screen are built for the product the screen shows.
     */
    public final MviContract.MviViewModel<Intent, ViewState> viewModel(ProductReselector productReselector, Product productToReselect) {
        Intrinsics.checkParameterIsNotNull(productReselector, "productReselector");
        Intrinsics.checkParameterIsNotNull(productToReselect, "productToReselect");
        Function2 stateReducer = ProductSingleSelectionStateReducer.INSTANCE.stateReducer();
        Function1 drivers = ProductSingleSelectionDrivers.INSTANCE.driversInitializer(productReselector, productToReselect);
        Function0 initialState = this.initialStateProvider(productToReselect);
        MviViewModel viewModel = new MviViewModel(stateReducer, initialState, drivers);
        return (MviContract.MviViewModel)viewModel;
    }

    private final Function0<ViewState> initialStateProvider(final Product product) {
        return (Function0)(new Function0() {
            public final ViewState invoke() {
                // The two false flags and the trailing true are constants here, so only the
                // product, its preselection and its options vary between screens.
                return new ViewState(product, ProductSingleSelectionViewModelFactory.INSTANCE.selectionForProduct(product), false, ProductSingleSelectionViewModelFactory.INSTANCE.getInitialSelectionOptions(product), false, true);
            }
        });
    }

    // The first option with status Selected, or a product rejection when there is none.
    final Selection selectionForProduct(Product product) {
        Iterable options = (Iterable)product.getOptions();
        Iterator iterator = options.iterator();

        Object element;
        boolean selected;
        // The loop stops at the first match, so later options with status Selected are ignored.
        // For example, with options A, B and C where B and C are Selected, the result wraps B.
        do {
            if (!iterator.hasNext()) {
                // Resetting to null matters because otherwise an exhausted list would leave the
                // last option examined in element, and a non-selected option would be preselected.
                element = null;
                break;
            }

            element = iterator.next();
            Option option = (Option)element;
            if (option.getStatus() == Status.Selected) {
                selected = true;
            } else {
                selected = false;
            }
        } while(!selected);

        Option selectedOption = (Option)element;
        Selection result;
        // An empty option list or one with no Selected status lands here. Such a product therefore
        // starts as rejected rather than with no selection.
        if (selectedOption == null) {
            result = RejectProduct.INSTANCE;
        } else {
            result = new Selection.Option(selectedOption);
        }

        return result;
    }

    final List<Selection> getInitialSelectionOptions(Product product) {
        // There is no null check here, so callers must pass a product; options keep the order
        // getOptions returns.
        return ProductSelectionView.INSTANCE.optionsToViewStateSelections(product.getOptions());
    }
}
