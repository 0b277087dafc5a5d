/*
 * Dagger members injector for AccountActivity. injectMembers takes a value from each provider and
 * writes it straight into the activity's package-visible @Inject fields, the view model first and
 * then the fragment injector. The static inject methods set one field each, which is why those
 * fields must stay non-private and in this package.
 */
package com.prilelin.features.account;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AccountActivity_MembersInjector implements MembersInjector<AccountActivity> {
    private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;
    private final Provider<AccountViewModel> viewModelProvider;

    /**
     * Parameters come in the order view model, then fragment injector, which is not the field
     * order; create() uses the same order, so callers must too.
     */
    public AccountActivity_MembersInjector(Provider<AccountViewModel> viewModelProvider, Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
        this.viewModelProvider = viewModelProvider;
        this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    }

    public static MembersInjector<AccountActivity> create(Provider<AccountViewModel> viewModelProvider, Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
        return new AccountActivity_MembersInjector(viewModelProvider, supportFragmentInjectorProvider);
    }

    /**
     * Must run before onCreate uses viewModel, otherwise refreshUser dereferences a null field.
     */
    public void injectMembers(AccountActivity instance) {
        injectViewModel(instance, (AccountViewModel) this.viewModelProvider.get());
        injectSupportFragmentInjector(instance, (DispatchingAndroidInjector) this.supportFragmentInjectorProvider.get());
    }

    public static void injectViewModel(AccountActivity instance, AccountViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    public static void injectSupportFragmentInjector(AccountActivity instance, DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
        instance.supportFragmentInjector = supportFragmentInjector;
    }
}
