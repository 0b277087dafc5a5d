/*
 * Dependency-injection factory for DevicePrintSourceImpl. It holds three providers, and on each
 * get or create it asks every provider for a value and builds a new instance, with no caching of
 * its own.
 */
package com.prilelin.deviceprint;

import android.content.Context;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class DevicePrintSourceImpl_Factory implements dagger.internal.Factory {
    /**
     * Returns a factory that wraps the providers, not a DevicePrintSourceImpl; call get or create
     * on it to build one.
     */
    public static DevicePrintSourceImpl_Factory newInstance(Provider<Context> contextProvider, Provider<Scheduler> backgroundSchedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
        return new DevicePrintSourceImpl_Factory(contextProvider, backgroundSchedulerProvider, mainSchedulerProvider);
    }

    public DevicePrintSourceImpl create() {
        // Providers are read on every call, so any reuse of values depends on the providers
        // themselves.
        Context context = this.contextProvider.get();
        Scheduler backgroundScheduler = this.backgroundSchedulerProvider.get();
        Scheduler mainScheduler = this.mainSchedulerProvider.get();
        // Argument order matches the constructor: context, then background scheduler, then main
        // scheduler.
        return new DevicePrintSourceImpl(context, backgroundScheduler, mainScheduler);
    }

    @Override
    public Object get() {
        return this.create();
    }

    private final Provider<Context> contextProvider;
    private final Provider<Scheduler> backgroundSchedulerProvider;
    private final Provider<Scheduler> mainSchedulerProvider;

    public DevicePrintSourceImpl_Factory(Provider<Context> contextProvider, Provider<Scheduler> backgroundSchedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
        super();
        this.contextProvider = contextProvider;
        this.backgroundSchedulerProvider = backgroundSchedulerProvider;
        this.mainSchedulerProvider = mainSchedulerProvider;
    }
}
