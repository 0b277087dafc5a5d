/*
 * Provides the RxJava 2 io Scheduler through SchedulersModule.provideIoScheduler, guarding against
 * a null return.
 */
package com.prilelin.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class IoSchedulerFactory implements Factory<Scheduler> {
  private static final IoSchedulerFactory INSTANCE = new IoSchedulerFactory();

  @Override
  public Scheduler get() {
    return proxyProvideIoScheduler();
  }

  /**
   * The factory holds no fields, so create() hands back the same preallocated INSTANCE every time
   * it is called.
   */
  public static IoSchedulerFactory create() {
    return INSTANCE;
  }

  /** Proxies {@link SchedulersModule#provideIoScheduler()}. */
  public static Scheduler proxyProvideIoScheduler() {
    return Preconditions.checkNotNull(
        SchedulersModule.provideIoScheduler(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
