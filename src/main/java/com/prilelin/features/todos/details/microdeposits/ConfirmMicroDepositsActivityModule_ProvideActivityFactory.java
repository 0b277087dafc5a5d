/*
 * Dagger factory that supplies FragmentActivity from the ConfirmMicroDepositsActivity provider.
 * get asks that provider again on each call, passes the result through provideActivity, and
 * null-checks what comes back. So the FragmentActivity it returns is always the activity that the
 * provider yields at that moment.
 */
package com.prilelin.features.todos.details.microdeposits;

import android.support.v4.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfirmMicroDepositsActivityModule_ProvideActivityFactory implements Factory<FragmentActivity> {
    private final Provider<ConfirmMicroDepositsActivity> activityProvider;

    public ConfirmMicroDepositsActivityModule_ProvideActivityFactory(Provider<ConfirmMicroDepositsActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public FragmentActivity get() {
        return proxyProvideActivity(activityProvider.get());
    }

    public static ConfirmMicroDepositsActivityModule_ProvideActivityFactory create(Provider<ConfirmMicroDepositsActivity> activityProvider) {
        return new ConfirmMicroDepositsActivityModule_ProvideActivityFactory(activityProvider);
    }

    public static FragmentActivity proxyProvideActivity(ConfirmMicroDepositsActivity activity) {
        return Preconditions.checkNotNull(
                ConfirmMicroDepositsActivityModule.provideActivity(activity), "Cannot return null from a non-@Nullable @Provides method");
    }
}
