/*
 * Dagger Factory for the FragmentActivity binding. Each get() takes the current AccountActivity
 * from its provider and passes it through AccountActivityModule.provideActivity, and create()
 * builds the factory for the component.
 */
package com.prilelin.features;

import android.support.v4.app.FragmentActivity;

import com.prilelin.features.account.AccountActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountActivityModule_ProvideActivityFactory implements Factory<FragmentActivity> {
    private final Provider<AccountActivity> accountActivityProvider;

    public AccountActivityModule_ProvideActivityFactory(Provider<AccountActivity> accountActivityProvider) {
        this.accountActivityProvider = accountActivityProvider;
    }

    /**
     * The provider is queried on every call, so no activity is cached inside the factory.
     */
    @Override
    public FragmentActivity get() {
        return proxyProvideActivity((AccountActivity) this.accountActivityProvider.get());
    }

    /**
     * Only stores the provider; nothing is fetched until get() runs.
     */
    public static AccountActivityModule_ProvideActivityFactory create(Provider<AccountActivity> accountActivityProvider) {
        return new AccountActivityModule_ProvideActivityFactory(accountActivityProvider);
    }

    public static FragmentActivity proxyProvideActivity(AccountActivity accountActivity) {
        return (FragmentActivity) Preconditions.checkNotNull(AccountActivityModule.provideActivity(accountActivity), "Cannot return null from a non-@Nullable @Provides method");
    }
}
