/*
 * Fills the one injected field of a PublicProfileActivity, its fragment injector, from a Provider
 * given at construction. injectMembers asks the Provider for a value on each call and assigns it
 * through the static setter, which can also be called alone.
 */
package com.prilelin.features.account.publicprofile;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class PublicProfileActivity_MembersInjector implements MembersInjector<PublicProfileActivity> {
    private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

    public static MembersInjector<PublicProfileActivity> create(Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
        return new PublicProfileActivity_MembersInjector(supportFragmentInjectorProvider);
    }

    public void injectMembers(PublicProfileActivity instance) {
        injectSupportFragmentInjector(instance, this.supportFragmentInjectorProvider.get());
    }

    public PublicProfileActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
        this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    }

    /**
     * Assigns directly with no null check, so a null is stored and the activity's getter then
     * throws as if injection never happened.
     */
    public static void injectSupportFragmentInjector(PublicProfileActivity instance, DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
        instance.supportFragmentInjector = supportFragmentInjector;
    }
}
