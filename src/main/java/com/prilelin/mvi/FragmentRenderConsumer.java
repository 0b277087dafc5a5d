/*
 * RxJava Consumer that forwards each view state to a Kotlin function; CachedViewMviFragment uses
 * it to call render. A null return from the function fails the null check.
 */
package com.prilelin.mvi;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class FragmentRenderConsumer implements Consumer {
    private final Function1 callback;

    FragmentRenderConsumer(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object state) {
        Object viewState = state;
        Object callbackResult = this.callback.invoke(viewState);
        Intrinsics.checkExpressionValueIsNotNull(callbackResult, "invoke(...)");
    }
}
