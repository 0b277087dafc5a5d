/*
 * Builds OnboardingLicenseViewModel instances for Dagger, taking the navigator from a provider.
 */
package com.prilelin.features.account.verifications.onboarding.fragments;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingLicenseViewModel_Factory implements Factory<OnboardingLicenseViewModel> {
  private final Provider<OnboardingLicenseNavigator> navigatorProvider;

  public OnboardingLicenseViewModel_Factory(Provider<OnboardingLicenseNavigator> navigatorProvider) {  
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public OnboardingLicenseViewModel get() {  
    // Each call builds a new view model and asks the provider again, so no instance is shared
    // between calls.
    return new OnboardingLicenseViewModel(navigatorProvider.get());
  }

  /**
   * A static creator, so callers need not use the constructor.
   */
  public static OnboardingLicenseViewModel_Factory create(Provider<OnboardingLicenseNavigator> navigatorProvider) {  
    return new OnboardingLicenseViewModel_Factory(navigatorProvider);
  }

  /** Proxies {@link OnboardingLicenseViewModel#OnboardingLicenseViewModel} */
  public static OnboardingLicenseViewModel newOnboardingLicenseViewModel(OnboardingLicenseNavigator navigator) {  
    // Builds a view model directly from a navigator, with no provider involved.
    return new OnboardingLicenseViewModel(navigator);
  }
}
