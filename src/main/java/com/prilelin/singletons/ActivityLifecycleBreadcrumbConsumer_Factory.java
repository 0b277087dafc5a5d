/*
 * Dependency-injection factory for ActivityLifecycleBreadcrumbConsumer. get builds a new consumer
 * on each call from whatever the Logger provider returns; create wraps a provider in a factory;
 * and the static new method builds a consumer straight from a Logger with no provider.
 */
package com.prilelin.singletons;

import com.prilelin.analytics.breadcrumb.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityLifecycleBreadcrumbConsumer_Factory implements Factory<ActivityLifecycleBreadcrumbConsumer> {
    private final Provider<Logger> breadcrumberProvider;

    public ActivityLifecycleBreadcrumbConsumer_Factory(Provider<Logger> breadcrumberProvider) {
        this.breadcrumberProvider = breadcrumberProvider;
    }

    public ActivityLifecycleBreadcrumbConsumer get() {
        // The provider is asked on every get, so whether consumers share one Logger is decided by
        // that provider.
        return new ActivityLifecycleBreadcrumbConsumer(breadcrumberProvider.get());
    }

    public static ActivityLifecycleBreadcrumbConsumer_Factory create(Provider<Logger> breadcrumberProvider) {
        return new ActivityLifecycleBreadcrumbConsumer_Factory(breadcrumberProvider);
    }

    public static ActivityLifecycleBreadcrumbConsumer newActivityLifecycleBreadcrumbConsumer(Logger breadcrumber) {
        return new ActivityLifecycleBreadcrumbConsumer(breadcrumber);
    }
}
