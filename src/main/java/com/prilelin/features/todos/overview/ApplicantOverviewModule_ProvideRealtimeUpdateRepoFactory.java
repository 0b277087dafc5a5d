/*
 * Supplies the realtime update stream through the module's static method, so no module instance is
 * held. A single shared factory instance is returned by create.
 */
package com.prilelin.features.todos.overview;

import com.prilelin.util.events.PusherEventStreams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

public final class ApplicantOverviewModule_ProvideRealtimeUpdateRepoFactory implements Factory<Observable<PusherEventStreams.RealtimeUpdate>> {
  /**
   * Safe to share because the factory has no fields; create always returns this one object.
   */
  private static final ApplicantOverviewModule_ProvideRealtimeUpdateRepoFactory INSTANCE = new ApplicantOverviewModule_ProvideRealtimeUpdateRepoFactory();

  @Override
  public Observable<PusherEventStreams.RealtimeUpdate> get() {
    return proxyProvideRealtimeUpdateRepo();
  }

  public static ApplicantOverviewModule_ProvideRealtimeUpdateRepoFactory create() {
    return INSTANCE;
  }

  public static Observable<PusherEventStreams.RealtimeUpdate> proxyProvideRealtimeUpdateRepo() {
    // Each call asks the module again, and a null result fails here with NullPointerException
    // rather than later.
    return Preconditions.checkNotNull(ApplicantOverviewModule.provideRealtimeUpdateRepo(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
