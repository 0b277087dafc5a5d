package com.prilelin.features.email.verify;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Runs onToastShown on subscription and returns Unit, so fromCallable has a value to emit.
 */
final class VerifyEmailViewModel$9$1 implements Callable {
        final VerifyEmailViewModel$9 this$0;

        VerifyEmailViewModel$9$1(VerifyEmailViewModel$9 mapper) {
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
