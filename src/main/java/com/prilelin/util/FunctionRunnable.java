/*
 * Adapts a no-argument function to Runnable so it can go anywhere a Runnable is expected. The
 * function's result is checked and then discarded.
 */
package com.prilelin.util;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionRunnable implements Runnable {
    private final Function0 action;

    @Override
    public final void run() {
        Object result = this.action.invoke();
        // Throws IllegalStateException if the function returns null.
        Intrinsics.checkExpressionValueIsNotNull(result, "invoke(...)");
    }

    public FunctionRunnable(Function0 action) {
        this.action = action;
    }
}
