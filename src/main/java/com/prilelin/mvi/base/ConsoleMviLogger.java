/*
 * Writes each intent, response and next view state to Timber at info level, using the view model
 * name as the tag. The tag is set right before each message because Timber applies a tag only to
 * the next log call on that thread.
 */
package com.prilelin.mvi.base;

import timber.log.Timber;

import kotlin.jvm.internal.Intrinsics;

public final class ConsoleMviLogger implements MviLogger {
    @Override
    public void logIntent(String viewModel, Object intent) {
        Intrinsics.checkParameterIsNotNull(viewModel, "viewModel");
        Timber.tag(viewModel);
        Timber.i("Intent: " + intent);
    }

    @Override
    public void logResponse(String viewModel, Object response) {
        Intrinsics.checkParameterIsNotNull(viewModel, "viewModel");
        Timber.tag(viewModel);
        Timber.i("Response: " + response);
    }

    @Override
    public void logNext(String viewModel, ViewState<?, ?> nextViewState) {
        Intrinsics.checkParameterIsNotNull(viewModel, "viewModel");
        Timber.tag(viewModel);
        Timber.i("Next: " + nextViewState);
    }
}
