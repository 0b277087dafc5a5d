/*
 * Singleton logger that sends intents, data and outcomes to Timber at info level. Each line is
 * tagged with the view model name, set just before logging because Timber uses a tag for one call
 * only.
 */
package com.prilelin.mvi.base;

import timber.log.Timber;

import kotlin.jvm.internal.Intrinsics;

public final class ConsoleOutcomeLogger implements TransformerLogger {
    public static final ConsoleOutcomeLogger instance = new ConsoleOutcomeLogger();

    @Override
    public void logIntent(String viewModel, Object intent) {
        Intrinsics.checkParameterIsNotNull(viewModel, "viewModel");
        Timber.tag(viewModel);
        Timber.i("Intent: " + intent);
    }

    @Override
    public void logData(String viewModel, Object data) {
        Intrinsics.checkParameterIsNotNull(viewModel, "viewModel");
        Timber.tag(viewModel);
        Timber.i("Response: " + data);
    }

    @Override
    public void logOutcome(String viewModel, Object outcome) {
        Intrinsics.checkParameterIsNotNull(viewModel, "viewModel");
        Timber.tag(viewModel);
        Timber.i("Outcome: " + outcome);
    }

    /**
     * Private, so the shared instance field is the only instance.
     */
    private ConsoleOutcomeLogger() {
    }
}
