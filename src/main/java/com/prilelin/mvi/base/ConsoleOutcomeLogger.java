package com.prilelin.mvi.base;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless singleton, so use instance because the constructor is private.
 */
public final class ConsoleOutcomeLogger implements TransformerLogger {
    public static final ConsoleOutcomeLogger instance = new ConsoleOutcomeLogger();

    @Override
    public void logIntent(String viewModel, Object intent) {
        Intrinsics.checkParameterIsNotNull(viewModel, "viewModel");
        c.a.a_2.a(viewModel);
        c.a.a_2.c("Intent: " + intent);
    }

    @Override
    public void logData(String viewModel, Object data) {
        Intrinsics.checkParameterIsNotNull(viewModel, "viewModel");
        c.a.a_2.a(viewModel);
        // logData uses the "Response: " label, so its lines read the same as response lines from
        // ConsoleMviLogger.
        c.a.a_2.c("Response: " + data);
    }

    @Override
    public void logOutcome(String viewModel, Object outcome) {
        Intrinsics.checkParameterIsNotNull(viewModel, "viewModel");
        c.a.a_2.a(viewModel);
        c.a.a_2.c("Outcome: " + outcome);
    }

    private ConsoleOutcomeLogger() {
    }
}
