package com.prilelin.features.email.verify;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Runs onToastShown on subscription and returns Unit, so fromCallable has a value to emit.
 */
final class ToastShownCallable implements Callable {
        final ToastShownStateChange this$0;

        ToastShownCallable(ToastShownStateChange mapper) {
            this.this$0 = mapper;
        }

        public final void runToastShown() {
            this$0.this$0.onToastShown();
        }

        @Override
        public Object call() {
            runToastShown();
            return Unit.INSTANCE;
        }
    }
