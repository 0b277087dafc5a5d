/*
 * Turns the screen's intent stream into responses for reselecting a single product. A
 * MainCTAClicked intent starts an asynchronous submit through the reselector. An UpdateSelection
 * intent pushes the new choice into the reselector as it passes through. Both branches emit only
 * the ExternalResponse marker, and the two streams are merged into one; any other intent type is
 * filtered out by ofType. The captured product is what each update's ProductSelection is built
 * for.
 */
package com.prilelin.features.products.selection.single;

import com.prilelin.api.models.Product;
import com.prilelin.features.products.reselect.domain.ProductReselector;
import com.prilelin.features.products.selection.ProductSelectionView.Intent;
import com.prilelin.features.products.selection.ProductSelectionView.Intent.MainCTAClicked;
import com.prilelin.features.products.selection.ProductSelectionView.Intent.UpdateSelection;
import com.prilelin.features.products.selection.ProductSelectionView.ViewState.Selection;
import com.prilelin.features.products.selection.ProductSelectionView.ViewState.Selection.RejectProduct;
import com.prilelin.features.products.workflow.domain.ProductSelection;
import com.prilelin.features.products.workflow.domain.ProductSelection.Rejected;
import com.prilelin.features.products.workflow.domain.ProductSelection.Selected;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ProductSingleSelectionDrivers {
    public static final ProductSingleSelectionDrivers INSTANCE = new ProductSingleSelectionDrivers();

    private ProductSingleSelectionDrivers() {
    }

    /**
     * The returned function builds a fresh pipeline each time it is invoked, so every subscription
     * path shares the same reselector and product.
     */
    public final Function1<Observable<Intent>, Observable<ProductSingleSelectionDrivers.Response>> driversInitializer(final ProductReselector productReselector, final Product product) {
        Intrinsics.checkParameterIsNotNull(productReselector, "productReselector");
        Intrinsics.checkParameterIsNotNull(product, "product");
        return (Function1)(new Function1<Observable<Intent>, Observable<Response>>() {
            public final Observable<Response> invoke(Observable<Intent> it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                // Main CTA submits the reselection; each result maps to an external response.
                Observable submits = it.ofType(MainCTAClicked.class).flatMap((Function)(new Function<MainCTAClicked, ObservableSource<? extends ProductSingleSelectionDrivers.Response>>() {
                    public final Observable<ProductSingleSelectionDrivers.Response> apply(MainCTAClicked it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        // flatMap subscribes to a new submitReselect stream on every click and
                        // does not cancel earlier ones, so two quick clicks can interleave their
                        // results. Every item a submit emits becomes one ExternalResponse.
                        return productReselector.submitReselect().map((Function)SubmitResultMapper.INSTANCE);
                    }
                }));
                // The reselector is updated inside map, so the side effect happens before the
                // ExternalResponse for that intent is emitted downstream.
                Observable updates = it.ofType(UpdateSelection.class).map((Function)(new Function<UpdateSelection, ProductSingleSelectionDrivers.Response.ExternalResponse>() {
                    public final ProductSingleSelectionDrivers.Response.ExternalResponse apply(UpdateSelection it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        productReselector.updateSelection(ProductSingleSelectionDrivers.INSTANCE.toSelection(it, product));
                        return ProductSingleSelectionDrivers.Response.ExternalResponse.INSTANCE;
                    }
                }));
                // Emissions from both branches interleave in arrival order. An error from either
                // branch, such as a failing submit or toSelection throwing, terminates the merged
                // stream.
                Observable merged = Observable.merge((ObservableSource)submits, (ObservableSource)updates);
                Intrinsics.checkExpressionValueIsNotNull(merged, "Observable.merge(submits, updates)");
                return merged;
            }
        });
    }

    /**
     * Option maps to Selected with the given product and its option, and RejectProduct maps to
     * Rejected with the product. Option is matched by type but RejectProduct by equality with its
     * singleton. A null selection passes neither test and throws NoWhenBranchMatchedException, as
     * does any other Selection kind.
     */
    final ProductSelection toSelection(UpdateSelection update, Product product) {
        Selection selection = update.getSelection();
        ProductSelection result;
        if (selection instanceof Selection.Option) {
            result = (new Selected(product, ((Selection.Option)update.getSelection()).getOption()));
        } else {
            if (!Intrinsics.areEqual(selection, RejectProduct.INSTANCE)) {
                throw new NoWhenBranchMatchedException();
            }

            result = new Rejected(product);
        }

        return result;
    }

    /**
     * The private constructor keeps subclasses nested inside Response; ExternalResponse is the
     * only subtype here.
     */
    public abstract static class Response {
        private Response() {
        }

        public static final class ExternalResponse extends Response {
            /**
             * Carries no data, so consumers can only learn that some external action happened.
             */
            public static final ProductSingleSelectionDrivers.Response.ExternalResponse INSTANCE = new ProductSingleSelectionDrivers.Response.ExternalResponse();

            private ExternalResponse() {
                super(null);
            }
        }

        /**
         * Delegates to the private constructor; ExternalResponse reaches it by passing null as the
         * marker, which is otherwise ignored.
         */
        public Response(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
