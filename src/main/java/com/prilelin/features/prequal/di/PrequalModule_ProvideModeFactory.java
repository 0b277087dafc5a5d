/*
 * Yields the PrequalMode for the prequal flow by asking PrequalModule.provideMode with the
 * PrequalFlowActivity taken from its Provider. The static proxy does the call and the null check,
 * and get() only supplies the activity, with no caching between calls.
 */
package com.prilelin.features.prequal.di;

import com.prilelin.features.prequal.PrequalFlowActivity;
import com.prilelin.features.prequal.PrequalMode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrequalModule_ProvideModeFactory implements Factory<PrequalMode> {
  private final Provider<PrequalFlowActivity> activityProvider;

  public PrequalModule_ProvideModeFactory(Provider<PrequalFlowActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public PrequalMode get() {
    return proxyProvideMode(activityProvider.get());
  }

  public static PrequalModule_ProvideModeFactory create(
      Provider<PrequalFlowActivity> activityProvider) {
    return new PrequalModule_ProvideModeFactory(activityProvider);
  }

  /**
   * A null mode is never returned; Preconditions.checkNotNull throws a NullPointerException with
   * the given message instead.
   */
  public static PrequalMode proxyProvideMode(PrequalFlowActivity activity) {
    return Preconditions.checkNotNull(PrequalModule.provideMode(activity),
                                      "Cannot return null from a non-@Nullable @Provides method");
  }
}
