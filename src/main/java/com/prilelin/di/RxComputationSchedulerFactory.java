/*
 * Provides the RxJava 1 computation scheduler (rx.Scheduler, a different type from
 * io.reactivex.Scheduler) from SchedulersModule, failing with a NullPointerException on a null
 * return.
 */
package com.prilelin.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Scheduler;

public final class RxComputationSchedulerFactory implements Factory<Scheduler> {
  private static final RxComputationSchedulerFactory INSTANCE =
      new RxComputationSchedulerFactory();

  @Override
  public Scheduler get() {
    return proxyProvideRxComputationScheduler();
  }

  /**
   * A single shared INSTANCE is enough, because the factory holds no state.
   */
  public static RxComputationSchedulerFactory create() {
    return INSTANCE;
  }

  /** Proxies {@link SchedulersModule#provideRxComputationScheduler()}. */
  public static Scheduler proxyProvideRxComputationScheduler() {
    return Preconditions.checkNotNull(
        SchedulersModule.provideRxComputationScheduler(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
