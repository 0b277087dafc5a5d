/*
 * Dagger members injector that copies a DispatchingAndroidInjector from its provider into the
 * activity's package-private field. injectMembers reads the provider and passes the result to the
 * static setter, which does the assignment.
 */
package com.prilelin.features.todos.details.payoff;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SignPayoffAuthorizationActivity_MembersInjector implements MembersInjector<SignPayoffAuthorizationActivity> {
    private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

    public SignPayoffAuthorizationActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
        this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    }

    public static MembersInjector<SignPayoffAuthorizationActivity> create(Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
        return new SignPayoffAuthorizationActivity_MembersInjector(supportFragmentInjectorProvider);
    }

    @Override
    public void injectMembers(SignPayoffAuthorizationActivity instance) {
        // The provider is read on each call, so every injected activity gets whatever the provider
        // returns at that moment.
        injectSupportFragmentInjector(instance, this.supportFragmentInjectorProvider.get());
    }

    /**
     * Being static, this setter assigns the field without needing an injector instance.
     */
    public static void injectSupportFragmentInjector(SignPayoffAuthorizationActivity instance, DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
        instance.supportFragmentInjector = supportFragmentInjector;
    }
}
