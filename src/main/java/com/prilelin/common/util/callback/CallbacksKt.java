/*
 * Discards any value, including null, and returns Kotlin's Unit.
 */
package com.prilelin.common.util.callback;

import kotlin.Unit;

public final class CallbacksKt {
    public static final Unit ignore(Object value) {
        return Unit.INSTANCE;
    }
}
