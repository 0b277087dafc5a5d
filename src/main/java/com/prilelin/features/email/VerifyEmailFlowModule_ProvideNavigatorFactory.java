/*
 * Supplies the EmailVerificationNavigator. It takes the view model from its provider and hands it
 * to VerifyEmailFlowModule, which returns that same object.
 */
package com.prilelin.features.email;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VerifyEmailFlowModule_ProvideNavigatorFactory implements Factory<EmailVerificationNavigator> {
  private final Provider<VerifyEmailFlowMVI.ViewModel> viewModelProvider;

  public VerifyEmailFlowModule_ProvideNavigatorFactory(
      Provider<VerifyEmailFlowMVI.ViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public EmailVerificationNavigator get() {  
    // Makes one view model get per call; whether the navigator and the activity share an instance
    // depends on that provider's scope.
    return proxyProvideNavigator(viewModelProvider.get());
  }

  public static VerifyEmailFlowModule_ProvideNavigatorFactory create(
      Provider<VerifyEmailFlowMVI.ViewModel> viewModelProvider) {
    return new VerifyEmailFlowModule_ProvideNavigatorFactory(viewModelProvider);
  }

  /**
   * Proxies {@link VerifyEmailFlowModule#provideNavigator(VerifyEmailFlowMVI.ViewModel)}.
   */
  public static EmailVerificationNavigator proxyProvideNavigator(VerifyEmailFlowMVI.ViewModel viewModel) {  
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // a missing view model fails here rather than at the first navigation call.
    return Preconditions.checkNotNull(VerifyEmailFlowModule.provideNavigator(viewModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
