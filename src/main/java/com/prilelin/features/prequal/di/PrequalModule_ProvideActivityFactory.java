/*
 * Supplies the FragmentActivity through the static PrequalModule.provideActivity, which forwards
 * to the Companion. get() reads the PrequalFlowActivity provider and passes the activity to the
 * static proxy. The proxy rejects null.
 */
package com.prilelin.features.prequal.di;

import android.support.v4.app.FragmentActivity;

import com.prilelin.features.prequal.PrequalFlowActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrequalModule_ProvideActivityFactory implements Factory<FragmentActivity> {
  private final Provider<PrequalFlowActivity> activityProvider;

  public PrequalModule_ProvideActivityFactory(Provider<PrequalFlowActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public FragmentActivity get() {
    // The activity provider is read on each call.
    return proxyProvideActivity(activityProvider.get());
  }

  public static PrequalModule_ProvideActivityFactory create(
      Provider<PrequalFlowActivity> activityProvider) {
    return new PrequalModule_ProvideActivityFactory(activityProvider);
  }

  public static FragmentActivity proxyProvideActivity(PrequalFlowActivity activity) {
    // checkNotNull turns a null activity into NullPointerException with this message.
    return Preconditions.checkNotNull(PrequalModule.provideActivity(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
