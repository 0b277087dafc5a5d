package com.prilelin.util;

import arrow.core.Option;
import arrow.core.OptionKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OptionalUtils {
    // Default-argument form: bit 0 of the mask means the context was left out
    public static Object getOrThrow$default(Option option, String context, int mask, Object marker) {
        if ((mask & 1) != 0) {
            context = null;
        }
        return getOrThrow(option, context);
    }

    /**
     * A null receiver throws before NoValueThrower is built.
     */
    public static final <T> T getOrThrow(Option<? extends T> option, String context) {
        Intrinsics.checkParameterIsNotNull(option, "receiver$0");
        return (T) OptionKt.getOrElse(option, (Function0) new NoValueThrower(context));
    }

    /**
     * Passes no context, so an empty Option throws with "none given" as the context.
     */
    public static final <T> T getOrThrow(Option<? extends T> option) {
        Intrinsics.checkParameterIsNotNull(option, "receiver$0");
        return (T) OptionKt.getOrElse(option, (Function0) new NoValueThrower(null));
    }

    private static final class NoValueThrower extends Lambda implements Function0 {
        private final String context;

        NoValueThrower(String context) {
            super(0);
            this.context = context;
        }

        @Override
        public Object invoke() {
            // With no context the message reads "No value present. context: none given ."
            String details = "context: " + (context == null ? "none given" : context) + " .";
            throw rethrow(new Exception("No value present. " + details));
        }

        // Throws the checked exception without declaring it
        @SuppressWarnings("unchecked")
        private <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
            // The cast to E is erased, so the checked Exception escapes unwrapped. The
            // RuntimeException return type only lets callers write "throw rethrow(...)".
            throw (E) thrown;
        }
    }
}
