/*
 * Supplies the flow's FragmentActivity through PrequalModule.Companion.provideActivity, which
 * returns the PrequalFlowActivity it is given. get() reads the activity provider and hands the
 * activity, with the held companion, to the static proxy, which rejects null.
 */
package com.prilelin.features.prequal.di;

import android.support.v4.app.FragmentActivity;

import com.prilelin.features.prequal.PrequalFlowActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrequalModule_Companion_ProvideActivityFactory implements Factory<FragmentActivity> {
  private final Provider<PrequalFlowActivity> activityProvider;

  /**
   * Companion instance whose provideActivity does the work.
   */
  private final PrequalModule.Companion module;

  public PrequalModule_Companion_ProvideActivityFactory(PrequalModule.Companion module,
      Provider<PrequalFlowActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public FragmentActivity get() {
    // The activity provider is read on every call.
    return proxyProvideActivity(module, activityProvider.get());
  }

  public static PrequalModule_Companion_ProvideActivityFactory create(PrequalModule.Companion module,
      Provider<PrequalFlowActivity> activityProvider) {
    return new PrequalModule_Companion_ProvideActivityFactory(module, activityProvider);
  }

  public static FragmentActivity proxyProvideActivity(PrequalModule.Companion instance, PrequalFlowActivity activity) {
    // If the activity is null, checkNotNull throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideActivity(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
