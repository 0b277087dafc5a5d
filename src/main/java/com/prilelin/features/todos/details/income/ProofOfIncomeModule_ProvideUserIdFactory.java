/*
 * Produces the qualified user id for injection: each get call takes the current
 * ProofOfIncomeActivity from its provider and reads the id through
 * ProofOfIncomeModule.provideUserId. No null check is applied to the result, so a null id is
 * returned as it is.
 */
package com.prilelin.features.todos.details.income;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProofOfIncomeModule_ProvideUserIdFactory implements Factory<Integer> {
    private final Provider<ProofOfIncomeActivity> activityProvider;

    public ProofOfIncomeModule_ProvideUserIdFactory(Provider<ProofOfIncomeActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public Integer get() {
        return proxyProvideUserId(this.activityProvider.get());
    }

    public static ProofOfIncomeModule_ProvideUserIdFactory create(Provider<ProofOfIncomeActivity> activityProvider) {
        return new ProofOfIncomeModule_ProvideUserIdFactory(activityProvider);
    }

    public static Integer proxyProvideUserId(ProofOfIncomeActivity activity) {
        return ProofOfIncomeModule.provideUserId(activity);
    }
}
