/*
 * Supplies the ApplicantType of the running prequal flow. get() reads the current
 * PrequalFlowActivity and passes it to the static proxy. The proxy asks the held Companion's
 * provideApplicantType for the activity's applicant type and rejects null.
 */
package com.prilelin.features.prequal.di;

import com.prilelin.api.models.ApplicantType;
import com.prilelin.features.prequal.PrequalFlowActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrequalModule_Companion_ProvideApplicantTypeFactory implements Factory<ApplicantType> {
  private final Provider<PrequalFlowActivity> activityProvider;

  /**
   * Companion whose provideApplicantType reads the type from the activity.
   */
  private final PrequalModule.Companion module;

  public PrequalModule_Companion_ProvideApplicantTypeFactory(PrequalModule.Companion module,
      Provider<PrequalFlowActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ApplicantType get() {
    // The activity is read again on each call, so the type always reflects the activity's current
    // getApplicantType().
    return proxyProvideApplicantType(module, activityProvider.get());
  }

  public static PrequalModule_Companion_ProvideApplicantTypeFactory create(PrequalModule.Companion module,
      Provider<PrequalFlowActivity> activityProvider) {
    return new PrequalModule_Companion_ProvideApplicantTypeFactory(module, activityProvider);
  }

  public static ApplicantType proxyProvideApplicantType(PrequalModule.Companion instance, PrequalFlowActivity activity) {
    // A null applicant type from the activity fails here with NullPointerException and this
    // message.
    return Preconditions.checkNotNull(instance.provideApplicantType(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
