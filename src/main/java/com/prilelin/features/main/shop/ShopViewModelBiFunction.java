/*
 * Adapts a Kotlin two-argument function to RxJava's `BiFunction`, so `scan` in `ShopViewModel` can
 * run the reducer.
 */
package com.prilelin.features.main.shop;

import io.reactivex.functions.BiFunction;
import kotlin.jvm.functions.Function2;

// Adapts a Kotlin two-argument function to an RxJava BiFunction
final class ShopViewModelBiFunction implements BiFunction {
    private final Function2 function;

    ShopViewModelBiFunction(Function2 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object state, Object intent) {
        // Arguments are passed in the order `scan` gives them: the accumulated state first, then
        // the new intent.
        return this.function.invoke(state, intent);
    }
}
