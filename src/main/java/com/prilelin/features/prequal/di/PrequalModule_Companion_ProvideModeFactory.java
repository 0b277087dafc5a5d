/*
 * Supplies the PrequalMode of the running flow. Each get() reads the activity provider and hands
 * the activity to the static proxy. The proxy calls the held Companion's provideMode, which
 * returns the activity's getMode(), and rejects null.
 */
package com.prilelin.features.prequal.di;

import com.prilelin.features.prequal.PrequalFlowActivity;
import com.prilelin.features.prequal.PrequalMode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrequalModule_Companion_ProvideModeFactory implements Factory<PrequalMode> {
  private final Provider<PrequalFlowActivity> activityProvider;

  /**
   * Companion instance that reads the mode from the activity.
   */
  private final PrequalModule.Companion module;

  public PrequalModule_Companion_ProvideModeFactory(PrequalModule.Companion module,
      Provider<PrequalFlowActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public PrequalMode get() {
    // No caching: the mode is fetched from the activity on every call.
    return proxyProvideMode(module, activityProvider.get());
  }

  public static PrequalModule_Companion_ProvideModeFactory create(PrequalModule.Companion module,
      Provider<PrequalFlowActivity> activityProvider) {
    return new PrequalModule_Companion_ProvideModeFactory(module, activityProvider);
  }

  public static PrequalMode proxyProvideMode(PrequalModule.Companion instance, PrequalFlowActivity activity) {
    // checkNotNull makes a null mode throw NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideMode(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
