/*
 * Turns the results of the reselect operation into view-model responses. driversInitializer
 * captures a ProductReselector and returns a function that ignores the intent stream and
 * subscribes to observeReselects(). Each AsyncResult from that stream maps to one of three
 * singleton SubmitReselection states: Loading, Completed or Failed. The mapped stream is widened
 * to Response so it fits the view model's response type, and ProductReselectNavigation reacts to
 * Completed.
 */
package com.prilelin.features.products.reselect.presentation;

import com.prilelin.features.products.reselect.domain.ProductReselector;
import com.prilelin.mvi.AsyncResult;

import io.andyfox.unions.Union3;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ProductReselectDrivers {
    public static final ProductReselectDrivers INSTANCE = new ProductReselectDrivers();

    private ProductReselectDrivers() {
    }

    /**
     * The null check runs when the initializer is built, not when the stream is subscribed, so a
     * missing reselector fails as soon as the factory calls this method.
     */
    public final Function1<Observable<ProductReselectView.Intent>, Observable<Response>> driversInitializer(final ProductReselector productReselector) {
        Intrinsics.checkParameterIsNotNull(productReselector, "productReselector");
        return new Function1<Observable<ProductReselectView.Intent>, Observable<Response>>() {
            public final Observable<ProductReselectDrivers.Response> invoke(Observable<ProductReselectView.Intent> intent) {
                // The intent stream must be non-null but is otherwise unused, so every response
                // here comes from the reselector alone.
                Intrinsics.checkParameterIsNotNull(intent, "<anonymous parameter 0>");
                Observable<ProductReselectDrivers.Response> reselectResponses = productReselector.observeReselects().map(new Function<AsyncResult<? extends Object>, ProductReselectDrivers.Response.SubmitReselection>() {
                    public final ProductReselectDrivers.Response.SubmitReselection apply(AsyncResult<? extends Object> res) {
                        Intrinsics.checkParameterIsNotNull(res, "res");
                        // The union's slots map in order: First gives Loading, Second gives
                        // Completed, and Third, which carries a Throwable, gives Failed. Each
                        // payload is read and discarded, so no data reaches the response.
                        Union3<?, ?, Throwable> union = res.getUnion();
                        if (union instanceof Union3.First) {
                            ((Union3.First) union).getValue();
                            return ProductReselectDrivers.Response.SubmitReselection.Loading.INSTANCE;
                        } else if (union instanceof Union3.Second) {
                            ((Union3.Second) union).getValue();
                            return ProductReselectDrivers.Response.SubmitReselection.Completed.INSTANCE;
                        } else if (union instanceof Union3.Third) {
                            ((Union3.Third) union).getValue();
                            return ProductReselectDrivers.Response.SubmitReselection.Failed.INSTANCE;
                        } else {
                            // Reached only when the union matches none of the three cases, for
                            // example when it is null. Because it is thrown inside map, the
                            // exception reaches subscribers as an onError.
                            throw new NoWhenBranchMatchedException();
                        }
                    }
                }).cast(Response.class);
                // cast only widens the element type. Every value emitted above is a
                // SubmitReselection, so the cast does not fail.
                Intrinsics.checkExpressionValueIsNotNull(reselectResponses, "productReselector\n      …ast(Response::class.java)");
                return reselectResponses;
            }
        };
    }

    /**
     * Root of every response the view model receives. SubmitReselection is the only branch
     * declared here.
     */
    public static abstract class Response {

        public static abstract class SubmitReselection extends Response {

            /**
             * Each state is a stateless singleton, so consumers can compare by equality, as the
             * navigation filter does with Completed.INSTANCE.
             */
            public static final class Loading extends SubmitReselection {
                public static final Loading INSTANCE = new Loading();

                private Loading() {
                    super(null);
                }
            }

            public static final class Completed extends SubmitReselection {
                public static final Completed INSTANCE = new Completed();

                private Completed() {
                    super(null);
                }
            }

            public static final class Failed extends SubmitReselection {
                public static final Failed INSTANCE = new Failed();

                private Failed() {
                    super(null);
                }
            }

            private SubmitReselection() {
                super(null);
            }

            /**
             * Subclasses call super(null), which resolves to this constructor. The marker is
             * ignored and construction delegates to the private constructor.
             */
            public SubmitReselection(DefaultConstructorMarker marker) {
                this();
            }
        }

        private Response() {
        }

        /**
         * Reached through SubmitReselection's super(null). The marker argument is unused.
         */
        public Response(DefaultConstructorMarker marker) {
            this();
        }
    }
}
