/*
 * Dagger members injector that fills HtmlActivity's public fragmentInjector field with a value
 * taken from a provider.
 */
package com.prilelin.reusable;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

public final class HtmlActivityMembersInjector implements MembersInjector<HtmlActivity> {
    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

    public HtmlActivityMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
        this.fragmentInjectorProvider = fragmentInjectorProvider;
    }

    public static MembersInjector<HtmlActivity> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
        return new HtmlActivityMembersInjector(fragmentInjectorProvider);
    }

    @Override
    public void injectMembers(HtmlActivity instance) {
        // Reads the provider each time injection runs, so whether activities share an injector
        // depends on how that provider is scoped.
        injectFragmentInjector(instance, fragmentInjectorProvider.get());
    }

    /**
     * Static so generated code can set the field directly. It must run before
     * supportFragmentInjector is called, or that method throws.
     */
    public static void injectFragmentInjector(HtmlActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
        instance.fragmentInjector = fragmentInjector;
    }
}
