/*
 * Fills the activity's injected field. injectMembers takes one DispatchingAndroidInjector from the
 * provider and hands it to the static setter, which writes it straight into the package-private
 * supportFragmentInjector field. Until this runs, that field is null, so the activity has no
 * injector to give a fragment that asks for one.
 */
package com.prilelin.features.todos.details.microdeposits;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ConfirmMicroDepositsActivity_MembersInjector implements MembersInjector<ConfirmMicroDepositsActivity> {
    private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

    public ConfirmMicroDepositsActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
        this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    }

    public static MembersInjector<ConfirmMicroDepositsActivity> create(Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
        return new ConfirmMicroDepositsActivity_MembersInjector(supportFragmentInjectorProvider);
    }

    @Override
    public void injectMembers(ConfirmMicroDepositsActivity instance) {
        injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    }

    public static void injectSupportFragmentInjector(ConfirmMicroDepositsActivity instance, DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
        instance.supportFragmentInjector = supportFragmentInjector;
    }
}
