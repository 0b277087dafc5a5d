/*
 * Fills a RefiTermsActivity's breadcrumb logger and support fragment injector fields from two
 * Dagger providers. injectMembers takes one value from each provider and passes it to the static
 * setters. Those setters write the fields directly, so both fields must stay visible to this
 * package.
 */
package com.prilelin.features.refi.terms;

import android.support.v4.app.Fragment;

import com.prilelin.analytics.breadcrumb.Logger;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class RefiTermsActivity_MembersInjector implements MembersInjector<RefiTermsActivity> {
    private final Provider<Logger> breadcrumberProvider;
    private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

    public RefiTermsActivity_MembersInjector(Provider<Logger> breadcrumberProvider, Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
        this.breadcrumberProvider = breadcrumberProvider;
        this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    }

    public static MembersInjector<RefiTermsActivity> create(Provider<Logger> breadcrumberProvider, Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
        return new RefiTermsActivity_MembersInjector(breadcrumberProvider, supportFragmentInjectorProvider);
    }

    /**
     * Calls get on each provider every time it runs. The provider's scope decides whether that
     * yields a new object or a shared one.
     */
    public void injectMembers(RefiTermsActivity instance) {
        RefiTermsActivity_MembersInjector.injectBreadcrumber(instance, this.breadcrumberProvider.get());
        RefiTermsActivity_MembersInjector.injectSupportFragmentInjector(instance, this.supportFragmentInjectorProvider.get());
    }

    /**
     * Static, so a single field can be assigned without building an injector.
     */
    public static void injectBreadcrumber(RefiTermsActivity instance, Logger breadcrumber) {
        instance.breadcrumber = breadcrumber;
    }

    public static void injectSupportFragmentInjector(RefiTermsActivity instance, DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
        instance.supportFragmentInjector = supportFragmentInjector;
    }
}
