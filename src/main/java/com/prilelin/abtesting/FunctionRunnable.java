/*
 * Adapts a Kotlin Function0 to Runnable so it can be posted to a Handler.
 */
package com.prilelin.abtesting;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

final class FunctionRunnable implements Runnable {
    private final Function0 function;

    @Override
    public final void run() {
        // The result is discarded, but a null return throws, so the function must return a
        // non-null value such as Unit.
        Intrinsics.checkExpressionValueIsNotNull(this.function.invoke(), "invoke(...)");
    }

    FunctionRunnable(Function0 function) {
        this.function = function;
    }
}
