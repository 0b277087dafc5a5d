/*
 * Dependency-injection factory for DevicePrintClientImpl. get builds a new client on each call
 * from the Context provider; create wraps a provider in a factory; the static new method builds a
 * client straight from a Context.
 */
package com.prilelin.singletons;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DevicePrintClientImpl_Factory implements Factory<DevicePrintClientImpl> {
    private final Provider<Context> contextProvider;

    public DevicePrintClientImpl_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public DevicePrintClientImpl get() {
        // The Context provider is queried on each get, so every call yields a separate
        // DevicePrintClientImpl instance.
        return new DevicePrintClientImpl(contextProvider.get());
    }

    public static DevicePrintClientImpl_Factory create(Provider<Context> contextProvider) {
        return new DevicePrintClientImpl_Factory(contextProvider);
    }

    public static DevicePrintClientImpl newDevicePrintClientImpl(Context context) {
        return new DevicePrintClientImpl(context);
    }
}
