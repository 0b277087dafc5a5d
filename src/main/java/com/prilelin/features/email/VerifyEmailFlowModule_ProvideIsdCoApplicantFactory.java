/*
 * Supplies the @IsCoApplicant flag. Each get fetches the activity from its provider, asks
 * VerifyEmailFlowModule whether a co-applicant id is present, and boxes the answer as a Boolean.
 */
package com.prilelin.features.email;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerifyEmailFlowModule_ProvideIsdCoApplicantFactory implements Factory<Boolean> {
  private final Provider<VerifyEmailFlowActivity> verifyEmailFlowActivityProvider;

  public VerifyEmailFlowModule_ProvideIsdCoApplicantFactory(
      Provider<VerifyEmailFlowActivity> verifyEmailFlowActivityProvider) {
    this.verifyEmailFlowActivityProvider = verifyEmailFlowActivityProvider;
  }

  @Override
  public Boolean get() {  
    // Computed fresh on every call, so it follows any later setCoAppId on the activity.
    return Boolean.valueOf(proxyProvideIsdCoApplicant(verifyEmailFlowActivityProvider.get()));
  }

  public static VerifyEmailFlowModule_ProvideIsdCoApplicantFactory create(
      Provider<VerifyEmailFlowActivity> verifyEmailFlowActivityProvider) {
    return new VerifyEmailFlowModule_ProvideIsdCoApplicantFactory(verifyEmailFlowActivityProvider);
  }

  /**
   * Proxies {@link VerifyEmailFlowModule#provideIsdCoApplicant(VerifyEmailFlowActivity)}.
   */
  public static boolean proxyProvideIsdCoApplicant(VerifyEmailFlowActivity verifyEmailFlowActivity) {  
    // A static entry point that works without a factory instance.
    return VerifyEmailFlowModule.provideIsdCoApplicant(verifyEmailFlowActivity);
  }
}
