/*
 * Provides the RxJava 1 main-thread scheduler, taken from
 * SchedulersModule.provideRxMainThreadScheduler, to injection sites typed rx.Scheduler; a null
 * result throws a NullPointerException.
 */
package com.prilelin.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Scheduler;

public final class RxMainThreadSchedulerFactory implements Factory<Scheduler> {
  private static final RxMainThreadSchedulerFactory INSTANCE =
      new RxMainThreadSchedulerFactory();

  /**
   * Each get() calls the module again; the factory holds no scheduler of its own.
   */
  @Override
  public Scheduler get() {
    return proxyProvideRxMainThreadScheduler();
  }

  public static RxMainThreadSchedulerFactory create() {
    return INSTANCE;
  }

  /** Proxies {@link SchedulersModule#provideRxMainThreadScheduler()}. */
  public static Scheduler proxyProvideRxMainThreadScheduler() {
    return Preconditions.checkNotNull(
        SchedulersModule.provideRxMainThreadScheduler(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
