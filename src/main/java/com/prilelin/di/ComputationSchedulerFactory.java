/*
 * Provides the RxJava 2 computation Scheduler by delegating to SchedulersModule, with a null check
 * on the result.
 */
package com.prilelin.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class ComputationSchedulerFactory implements Factory<Scheduler> {
  private static final ComputationSchedulerFactory INSTANCE = new ComputationSchedulerFactory();

  /**
   * Each get() asks the module again; nothing is stored in this factory.
   */
  @Override
  public Scheduler get() {
    return proxyProvideComputationScheduler();
  }

  /**
   * The factory is stateless, so one shared INSTANCE serves every create() call.
   */
  public static ComputationSchedulerFactory create() {
    return INSTANCE;
  }

  /** Proxies {@link SchedulersModule#provideComputationScheduler()}. */
  public static Scheduler proxyProvideComputationScheduler() {
    return Preconditions.checkNotNull(
        SchedulersModule.provideComputationScheduler(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
