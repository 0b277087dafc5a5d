/*
 * Deferred work for a ToastShown action: when Observable.fromCallable is subscribed, it clears the
 * toast through the view model and emits Unit so the stream carries an item.
 */
package com.prilelin.features.email.verify;

import java.util.concurrent.Callable;

import kotlin.Unit;

final class ToastShownCallable implements Callable {
        final ToastShownStateChange stateChange;

        ToastShownCallable(ToastShownStateChange stateChange) {
            this.stateChange = stateChange;
        }

        public final void runToastShown() {
            stateChange.viewModel.onToastShown();
        }

        @Override
        public Object call() {
            runToastShown();
            return Unit.INSTANCE;
        }
    }
