/*
 * Provides the RxJava 2 new-thread Scheduler from SchedulersModule, failing with a
 * NullPointerException on a null result.
 */
package com.prilelin.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class NewThreadSchedulerFactory implements Factory<Scheduler> {
  private static final NewThreadSchedulerFactory INSTANCE = new NewThreadSchedulerFactory();

  @Override
  public Scheduler get() {
    return proxyProvideNewThreadScheduler();
  }

  /**
   * Returns the single stateless INSTANCE; constructing more would add nothing, since the factory
   * has no fields.
   */
  public static NewThreadSchedulerFactory create() {
    return INSTANCE;
  }

  /** Proxies {@link SchedulersModule#provideNewThreadScheduler()}. */
  public static Scheduler proxyProvideNewThreadScheduler() {
    return Preconditions.checkNotNull(
        SchedulersModule.provideNewThreadScheduler(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
