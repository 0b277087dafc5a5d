package com.prilelin.util;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Listener that ignores the result; used by {@link CachedImageLoader} until another one is set.
 */
final class CachedImageDefaultListener extends Lambda implements Function1 {
    public static final CachedImageDefaultListener INSTANCE = new CachedImageDefaultListener();

    @Override
    public Object invoke(Object loaded) {
        // The argument is unboxed, so null throws NullPointerException and a non-Boolean throws
        // ClassCastException.
        CachedImageDefaultListener.this.onResult(((Boolean) loaded).booleanValue());
        return Unit.INSTANCE;
    }

    CachedImageDefaultListener() {
        super(1);
    }

    public final void onResult(boolean flag) {
    }
}
