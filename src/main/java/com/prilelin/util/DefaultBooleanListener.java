package com.prilelin.util;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Listener that ignores the result; used by {@link AvatarImageLoader} until another one is set.
 */
final class DefaultBooleanListener extends Lambda implements Function1 {
    public static final DefaultBooleanListener INSTANCE = new DefaultBooleanListener();

    @Override
    public Object invoke(Object loaded) {
        // The argument is unboxed, so null throws NullPointerException and a non-Boolean throws
        // ClassCastException.
        DefaultBooleanListener.this.onResult(((Boolean) loaded).booleanValue());
        return Unit.INSTANCE;
    }

    public final void onResult(boolean flag) {
    }

    DefaultBooleanListener() {
        super(1);
    }
}
