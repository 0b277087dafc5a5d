/*
 * Derives navigation commands from the user's intents and the drivers' responses. commandsProducer
 * returns a function that splits both streams by type. A back press or a quit click from the
 * upload-fail dialog each becomes CancelReselect, and a SubmitReselection equal to Completed
 * becomes NavigateAfterReselectCompleted. The three derived streams are merged, so commands appear
 * in the order their sources emit and the output completes only after all three complete. Loading,
 * Failed and any other intent type produce no command.
 */
package com.prilelin.features.products.reselect.presentation;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ProductReselectNavigation {
    public static final ProductReselectNavigation INSTANCE = new ProductReselectNavigation();

    private ProductReselectNavigation() {
    }

    public final Function2<Observable<ProductReselectDrivers.Response>, Observable<ProductReselectView.Intent>, Observable<NavCommand>> commandsProducer() {
        return new Function2<Observable<ProductReselectDrivers.Response>, Observable<ProductReselectView.Intent>, Observable<NavCommand>>() {
            public final Observable<NavCommand> invoke(Observable<ProductReselectDrivers.Response> responses, Observable<ProductReselectView.Intent> intents) {
                Intrinsics.checkParameterIsNotNull(responses, "responses");
                Intrinsics.checkParameterIsNotNull(intents, "intents");
                // ofType filters and casts in one step, dropping every intent of another class.
                Observable<ProductReselectView.Intent.BackButtonPressed> backPresses = intents.ofType(ProductReselectView.Intent.BackButtonPressed.class);
                Intrinsics.checkExpressionValueIsNotNull(backPresses, "this.ofType(S::class.java)");
                Observable<NavCommand> cancels = backPresses.map(new Function<ProductReselectView.Intent.BackButtonPressed, NavCommand>() {
                    public final NavCommand apply(ProductReselectView.Intent.BackButtonPressed it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        // The intent's contents are not read, so every press maps to the same
                        // singleton command.
                        return NavCommand.CancelReselect.INSTANCE;
                    }
                });
                Observable<ProductReselectDrivers.Response.SubmitReselection> reselections = responses.ofType(ProductReselectDrivers.Response.SubmitReselection.class);
                Intrinsics.checkExpressionValueIsNotNull(reselections, "this.ofType(S::class.java)");
                Observable<NavCommand> reselectCompleted = reselections.filter(new Predicate<ProductReselectDrivers.Response.SubmitReselection>() {
                    public final boolean test(ProductReselectDrivers.Response.SubmitReselection it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        // Equality with the singleton keeps only Completed. Loading and Failed are
                        // dropped, so neither produces a command.
                        return Intrinsics.areEqual(it, ProductReselectDrivers.Response.SubmitReselection.Completed.INSTANCE);
                    }
                }).map(new Function<ProductReselectDrivers.Response.SubmitReselection, NavCommand>() {
                    public final NavCommand apply(ProductReselectDrivers.Response.SubmitReselection it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        return NavCommand.NavigateAfterReselectCompleted.INSTANCE;
                    }
                });
                Observable<ProductReselectView.Intent.QuitFromUploadFailDialogClicked> quitClicks = intents.ofType(ProductReselectView.Intent.QuitFromUploadFailDialogClicked.class);
                Intrinsics.checkExpressionValueIsNotNull(quitClicks, "this.ofType(S::class.java)");
                Observable<NavCommand> quitAfterFailures = quitClicks.map(new Function<ProductReselectView.Intent.QuitFromUploadFailDialogClicked, NavCommand>() {
                    public final NavCommand apply(ProductReselectView.Intent.QuitFromUploadFailDialogClicked it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        // Quitting after a failure reuses CancelReselect, so downstream navigation
                        // receives the same value as for a back press.
                        return NavCommand.CancelReselect.INSTANCE;
                    }
                });
                // merge subscribes to all three streams at once and passes items through as they
                // arrive. An error from any source ends the whole command stream.
                Observable<ProductReselectNavigation.NavCommand> navCommands = Observable.merge(cancels, reselectCompleted, quitAfterFailures);
                Intrinsics.checkExpressionValueIsNotNull(navCommands, "Observable.merge(cancels…leted, quitAfterFailures)");
                return navCommands;
            }
        };
    }

    /**
     * Commands emitted by commandsProducer. Both are stateless singletons compared by identity.
     */
    public static abstract class NavCommand {

        public static final class NavigateAfterReselectCompleted extends NavCommand {
            public static final NavigateAfterReselectCompleted INSTANCE = new NavigateAfterReselectCompleted();

            private NavigateAfterReselectCompleted() {
                super(null);
            }
        }

        public static final class CancelReselect extends NavCommand {
            public static final CancelReselect INSTANCE = new CancelReselect();

            private CancelReselect() {
                super(null);
            }
        }

        private NavCommand() {
        }

        /**
         * Subclasses call super(null), which resolves here. The marker is ignored and construction
         * delegates to the private constructor.
         */
        public NavCommand(DefaultConstructorMarker marker) {
            this();
        }
    }
}
