package com.prilelin.mvi.base;

import kotlin.jvm.internal.Intrinsics;

/**
 * Logs each event as two calls: first the view model name, then a labelled message.
 */
public final class ConsoleMviLogger implements MviLogger {
    @Override
    public void logIntent(String viewModel, Object intent) {
        Intrinsics.checkParameterIsNotNull(viewModel, "viewModel");
        c.a.a_2.a(viewModel);
        // String concatenation turns a null intent into "null" instead of throwing.
        c.a.a_2.c("Intent: " + intent);
    }

    @Override
    public void logResponse(String viewModel, Object response) {
        Intrinsics.checkParameterIsNotNull(viewModel, "viewModel");
        c.a.a_2.a(viewModel);
        c.a.a_2.c("Response: " + response);
    }

    @Override
    public void logNext(String viewModel, ViewState<?, ?> nextViewState) {
        Intrinsics.checkParameterIsNotNull(viewModel, "viewModel");
        c.a.a_2.a(viewModel);
        c.a.a_2.c("Next: " + nextViewState);
    }
}
