/*
 * Provides the RxJava 1 io scheduler from SchedulersModule.provideRxIoScheduler to injection sites
 * typed rx.Scheduler, null-checking the result.
 */
package com.prilelin.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Scheduler;

public final class RxIoSchedulerFactory implements Factory<Scheduler> {
  private static final RxIoSchedulerFactory INSTANCE = new RxIoSchedulerFactory();

  @Override
  public Scheduler get() {
    return proxyProvideRxIoScheduler();
  }

  /**
   * Hands back the one stateless INSTANCE on every call.
   */
  public static RxIoSchedulerFactory create() {
    return INSTANCE;
  }

  /** Proxies {@link SchedulersModule#provideRxIoScheduler()}. */
  public static Scheduler proxyProvideRxIoScheduler() {
    return Preconditions.checkNotNull(
        SchedulersModule.provideRxIoScheduler(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
