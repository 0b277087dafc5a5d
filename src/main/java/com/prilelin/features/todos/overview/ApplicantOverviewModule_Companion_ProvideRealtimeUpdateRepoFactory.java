/*
 * Supplies the realtime update stream by calling provideRealtimeUpdateRepo on a held Companion
 * instance. The instance is passed to create or to the constructor, and each get call runs the
 * Companion method afresh, so every call yields the stream that method returns at that moment.
 */
package com.prilelin.features.todos.overview;

import com.prilelin.util.events.PusherEventStreams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

public final class ApplicantOverviewModule_Companion_ProvideRealtimeUpdateRepoFactory implements Factory<Observable<PusherEventStreams.RealtimeUpdate>> {
  /**
   * The Companion whose method is called on each get; it is never replaced after construction.
   */
  private final ApplicantOverviewModule.Companion module;

  public ApplicantOverviewModule_Companion_ProvideRealtimeUpdateRepoFactory(
      ApplicantOverviewModule.Companion module) {
    this.module = module;
  }

  @Override
  public Observable<PusherEventStreams.RealtimeUpdate> get() {
    return proxyProvideRealtimeUpdateRepo(module);
  }

  public static ApplicantOverviewModule_Companion_ProvideRealtimeUpdateRepoFactory create(
      ApplicantOverviewModule.Companion module) {
    return new ApplicantOverviewModule_Companion_ProvideRealtimeUpdateRepoFactory(module);
  }

  public static Observable<PusherEventStreams.RealtimeUpdate> proxyProvideRealtimeUpdateRepo(
      ApplicantOverviewModule.Companion instance) {
    // A null stream is turned into a NullPointerException with this message instead of being
    // handed to the consumer.
    return Preconditions.checkNotNull(instance.provideRealtimeUpdateRepo(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
