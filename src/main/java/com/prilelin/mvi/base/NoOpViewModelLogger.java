package com.prilelin.mvi.base;

/**
 * MviLogger that drops every call, for view models whose activity should not be logged.
 */
public final class NoOpViewModelLogger implements MviLogger {
    @Override
    public void logNext(String viewModel, ViewState<?, ?> state) {
        // No op
    }

    @Override
    public void logIntent(String viewModel, Object intent) {
        // No op
    }

    @Override
    public void logResponse(String viewModel, Object response) {
        // No op
    }
}
