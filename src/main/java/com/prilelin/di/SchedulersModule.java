/*
 * Exposes the thread schedulers used for reactive work in two flavors: io.reactivex.Scheduler from
 * RxJava 2 and rx.Scheduler from RxJava 1, each backed by the library's own static accessors.
 * Because both types share the simple name Scheduler, the RxJava 1 methods spell out the rx
 * package in full.
 */
package com.prilelin.di;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Singleton;

/**
 * Module for providing and exposing all scheduler dependencies.
 */
public final class SchedulersModule {

    public static final SchedulersModule INSTANCE = new SchedulersModule();

    private SchedulersModule() {
    }

    @Singleton
    public static final Scheduler provideMainThreadScheduler() {
        return AndroidSchedulers.mainThread();
    }

    @Singleton
    public static final Scheduler provideIoScheduler() {
        return Schedulers.io();
    }

    @Singleton
    public static final Scheduler provideComputationScheduler() {
        return Schedulers.computation();
    }

    /**
     * Schedulers.newThread() starts a new thread for each worker it creates, unlike io and
     * computation, which draw on shared pools.
     */
    @Singleton
    public static final Scheduler provideNewThreadScheduler() {
        return Schedulers.newThread();
    }

    @Singleton
    public static final rx.Scheduler provideRxMainThreadScheduler() {
        return rx.android.schedulers.AndroidSchedulers.mainThread();
    }

    @Singleton
    public static final rx.Scheduler provideRxIoScheduler() {
        return rx.schedulers.Schedulers.io();
    }

    @Singleton
    public static final rx.Scheduler provideRxComputationScheduler() {
        return rx.schedulers.Schedulers.computation();
    }
}
