/*
 * Builds the MVI view model for the multi-product selection screen by combining a shared reducer,
 * drivers wired to the workflow, selector and analytics tracker, and an initial-state function.
 * The initial state takes the selector's current product and any earlier choice for it. It turns
 * that choice into a view-state selection and lists the product's options as selectable entries.
 * It flags the screen as the final step when the workflow has no further product to select.
 * Because the state is wrapped in a function, the selector and workflow are read when that
 * function is invoked, not when viewModel runs.
 */
package com.prilelin.features.products.selection.multi;

import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.api.models.Product;
import com.prilelin.features.products.selection.ProductSelectionView;
import com.prilelin.features.products.selection.ProductSelectionView.ViewState.Selection;
import com.prilelin.features.products.selection.ProductSelectionView.ViewState.Selection.RejectProduct;
import com.prilelin.features.products.workflow.domain.ProductSelection;
import com.prilelin.features.products.workflow.domain.ProductSelection.Rejected;
import com.prilelin.features.products.workflow.domain.ProductSelection.Selected;
import com.prilelin.features.products.workflow.domain.ProductSelector;
import com.prilelin.features.products.workflow.domain.ProductTransactionType;
import com.prilelin.features.products.workflow.domain.ProductsSelectionWorkflow;
import com.prilelin.mvi.MviContract;
import com.prilelin.mvi.core.viewmodel.MviViewModel;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ProductMultiSelectionViewModelFactory {
    /**
     * Stateless singleton, so one shared instance serves every caller.
     */
    public static final ProductMultiSelectionViewModelFactory INSTANCE = new ProductMultiSelectionViewModelFactory();

    private ProductMultiSelectionViewModelFactory() {
    }

    /**
     * Each argument must be non-null; a null fails the checkParameterIsNotNull calls before any
     * part of the view model is built. The same selector and workflow feed both the initial state
     * and the drivers, so both see the same product queue.
     */
    public final MviContract.MviViewModel<ProductSelectionView.Intent, ProductSelectionView.ViewState> viewModel(ProductSelector productSelector, ProductsSelectionWorkflow productsSelectionWorkflow, ProductTransactionType transactionType, AnalyticsTracker analyticsHub) {
        MviViewModel mviViewModel;
        Intrinsics.checkParameterIsNotNull(productSelector, "productSelector");
        Intrinsics.checkParameterIsNotNull(productsSelectionWorkflow, "productsSelectionWorkflow");
        Intrinsics.checkParameterIsNotNull(transactionType, "transactionType");
        Intrinsics.checkParameterIsNotNull(analyticsHub, "analyticsHub");
        Function2 stateReducer = ProductMultiSelectionStateReducer.INSTANCE.stateReducer();
        Function0 initialState = this.initialStateProvider(productSelector, productsSelectionWorkflow);
        Function1 drivers = ProductMultiSelectionDrivers.INSTANCE.driversInitializer(productsSelectionWorkflow, productSelector, transactionType, analyticsHub);
        mviViewModel = new MviViewModel(stateReducer, initialState, drivers);
        return (MviContract.MviViewModel) mviViewModel;
    }

    /**
     * The selector and workflow are captured, not copied into values, so each invoke reads their
     * state at that moment.
     */
    private final Function0<ProductSelectionView.ViewState> initialStateProvider(final ProductSelector selector, final ProductsSelectionWorkflow workflow) {
        return new Function0() {
            public final ProductSelectionView.ViewState invoke() {
                Product product = selector.getProduct();
                ProductSelectionView.ViewState.Selection initialSelection = ProductMultiSelectionViewModelFactory.INSTANCE.getInitialSelection(selector.getSelection());
                List initialSelectionOptions = ProductMultiSelectionViewModelFactory.INSTANCE.getInitialSelectionOptions(product);
                // The last argument is the negation of hasNextProductToSelect, e.g. a workflow
                // with two products left gives false, and one on its last product gives true.
                return new ProductSelectionView.ViewState(product, initialSelection, false, initialSelectionOptions, false, !workflow.hasNextProductToSelect());
            }
        };
    }

    /**
     * A null selection maps to null, meaning nothing is preselected. Rejected maps to the
     * RejectProduct singleton, and Selected maps to an Option wrapping its chosen option. Any
     * other ProductSelection subtype throws NoWhenBranchMatchedException.
     */
    public final ProductSelectionView.ViewState.Selection getInitialSelection(ProductSelection selection) {
        Selection result;
        if (selection == null) {
            result = null;
        } else if (selection instanceof Rejected) {
            result = RejectProduct.INSTANCE;
        } else {
            if (!(selection instanceof Selected)) {
                throw new NoWhenBranchMatchedException();
            }

            result = new Selection.Option(((Selected)selection).getOption());
        }

        return result;
    }

    /**
     * The product must be non-null; its options are converted as a whole by ProductSelectionView,
     * keeping whatever order getOptions returns.
     */
    public final List<ProductSelectionView.ViewState.Selection> getInitialSelectionOptions(Product product) {
        Intrinsics.checkParameterIsNotNull(product, "product");
        return ProductSelectionView.INSTANCE.optionsToViewStateSelections(product.getOptions());
    }
}
