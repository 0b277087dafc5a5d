package com.prilelin.features.account.verifications.onboarding.fragments;

/**
 * Receives the getting started page's actions.
 */
public interface GettingStartedNavigator {
    void onAction(GettingStartedMVI.View.Action action);
}
