/*
 * Supplies the ApplicantType for the prequal flow by passing the current PrequalFlowActivity to
 * PrequalModule.provideApplicantType, as a Dagger Factory whose get() first resolves the activity
 * through its Provider and then hands off to the static proxy. No value is cached, so each get()
 * asks the Provider again.
 */
package com.prilelin.features.prequal.di;

import com.prilelin.api.models.ApplicantType;
import com.prilelin.features.prequal.PrequalFlowActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrequalModule_ProvideApplicantTypeFactory implements Factory<ApplicantType> {
  private final Provider<PrequalFlowActivity> activityProvider;

  public PrequalModule_ProvideApplicantTypeFactory(Provider<PrequalFlowActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public ApplicantType get() {
    // Resolving the activity here, rather than in the constructor, defers the lookup until a value
    // is actually requested.
    return proxyProvideApplicantType(activityProvider.get());
  }

  public static PrequalModule_ProvideApplicantTypeFactory create(
      Provider<PrequalFlowActivity> activityProvider) {
    return new PrequalModule_ProvideApplicantTypeFactory(activityProvider);
  }

  /**
   * Static path for callers that already hold the activity; the null check sits here, so get() and
   * direct callers both throw a NullPointerException with this message on a null result.
   */
  public static ApplicantType proxyProvideApplicantType(PrequalFlowActivity activity) {
    return Preconditions.checkNotNull(PrequalModule.provideApplicantType(activity),
                                      "Cannot return null from a non-@Nullable @Provides method");
  }
}
