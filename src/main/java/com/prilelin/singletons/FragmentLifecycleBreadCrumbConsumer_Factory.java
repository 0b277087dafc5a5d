/*
 * Dependency-injection factory for FragmentLifecycleBreadCrumbConsumer. get builds a new consumer
 * on each call from whatever the Logger provider returns; create wraps a provider in a factory;
 * and the static new method builds a consumer straight from a Logger with no provider.
 */
package com.prilelin.singletons;

import com.prilelin.analytics.breadcrumb.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FragmentLifecycleBreadCrumbConsumer_Factory implements Factory<FragmentLifecycleBreadCrumbConsumer> {
    private final Provider<Logger> breadcrumberProvider;

    public FragmentLifecycleBreadCrumbConsumer_Factory(Provider<Logger> breadcrumberProvider) {
        this.breadcrumberProvider = breadcrumberProvider;
    }

    public FragmentLifecycleBreadCrumbConsumer get() {
        // The provider is asked on every get, so whether consumers share one Logger depends on
        // that provider.
        return new FragmentLifecycleBreadCrumbConsumer(breadcrumberProvider.get());
    }

    public static FragmentLifecycleBreadCrumbConsumer_Factory create(Provider<Logger> breadcrumberProvider) {
        return new FragmentLifecycleBreadCrumbConsumer_Factory(breadcrumberProvider);
    }

    public static FragmentLifecycleBreadCrumbConsumer newFragmentLifecycleBreadCrumbConsumer(Logger breadcrumber) {
        return new FragmentLifecycleBreadCrumbConsumer(breadcrumber);
    }
}
