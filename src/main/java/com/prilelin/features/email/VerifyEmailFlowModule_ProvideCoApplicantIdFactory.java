/*
 * Supplies the @CoApplicantId value. Each get fetches the activity from its provider, asks
 * VerifyEmailFlowModule for the id, then boxes the int as an Integer.
 */
package com.prilelin.features.email;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerifyEmailFlowModule_ProvideCoApplicantIdFactory implements Factory<Integer> {
  private final Provider<VerifyEmailFlowActivity> verifyEmailFlowActivityProvider;

  public VerifyEmailFlowModule_ProvideCoApplicantIdFactory(
      Provider<VerifyEmailFlowActivity> verifyEmailFlowActivityProvider) {
    this.verifyEmailFlowActivityProvider = verifyEmailFlowActivityProvider;
  }

  @Override
  public Integer get() {  
    // Nothing is cached, so a later get reflects the activity's current coAppId.
    return Integer.valueOf(proxyProvideCoApplicantId(verifyEmailFlowActivityProvider.get()));
  }

  public static VerifyEmailFlowModule_ProvideCoApplicantIdFactory create(
      Provider<VerifyEmailFlowActivity> verifyEmailFlowActivityProvider) {
    return new VerifyEmailFlowModule_ProvideCoApplicantIdFactory(verifyEmailFlowActivityProvider);
  }

  /**
   * Proxies {@link VerifyEmailFlowModule#provideCoApplicantId(VerifyEmailFlowActivity)}.
   */
  public static int proxyProvideCoApplicantId(VerifyEmailFlowActivity verifyEmailFlowActivity) {  
    // A static entry point, so the id can be computed from an activity without a factory instance.
    return VerifyEmailFlowModule.provideCoApplicantId(verifyEmailFlowActivity);
  }
}
