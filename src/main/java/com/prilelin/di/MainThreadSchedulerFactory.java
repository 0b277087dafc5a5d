/*
 * Provides the RxJava 2 main-thread Scheduler, obtained from SchedulersModule, for injection; a
 * null from the module becomes a NullPointerException.
 */
package com.prilelin.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class MainThreadSchedulerFactory implements Factory<Scheduler> {
  private static final MainThreadSchedulerFactory INSTANCE = new MainThreadSchedulerFactory();

  /**
   * Delegates straight to the static proxy, which can also be called without a factory instance.
   */
  @Override
  public Scheduler get() {
    return proxyProvideMainThreadScheduler();
  }

  public static MainThreadSchedulerFactory create() {
    return INSTANCE;
  }

  /** Proxies {@link SchedulersModule#provideMainThreadScheduler()}. */
  public static Scheduler proxyProvideMainThreadScheduler() {
    return Preconditions.checkNotNull(
        SchedulersModule.provideMainThreadScheduler(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
