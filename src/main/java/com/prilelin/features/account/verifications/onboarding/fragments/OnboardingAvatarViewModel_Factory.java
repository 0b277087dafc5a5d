/*
 * Supplies avatar view models to dependency injection. get takes a navigator and a user repository
 * from their providers and builds a new view model on each call, so each request gets separate
 * relays and subscriptions. create wraps the two providers, and newOnboardingAvatarViewModel
 * builds a view model directly from values already resolved.
 */
package com.prilelin.features.account.verifications.onboarding.fragments;

import com.prilelin.data.api.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingAvatarViewModel_Factory implements Factory<OnboardingAvatarViewModel> {
  private final Provider<OnboardingAvatarNavigator> navigatorProvider;

  private final Provider<UserRepo> userRepoProvider;

  public OnboardingAvatarViewModel_Factory(Provider<OnboardingAvatarNavigator> navigatorProvider,
      Provider<UserRepo> userRepoProvider) {
    this.navigatorProvider = navigatorProvider;
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public OnboardingAvatarViewModel get() {
    return new OnboardingAvatarViewModel(navigatorProvider.get(), userRepoProvider.get());
  }

  public static OnboardingAvatarViewModel_Factory create(
      Provider<OnboardingAvatarNavigator> navigatorProvider,
      Provider<UserRepo> userRepoProvider) {
    return new OnboardingAvatarViewModel_Factory(navigatorProvider, userRepoProvider);
  }

  public static OnboardingAvatarViewModel newOnboardingAvatarViewModel(
      OnboardingAvatarNavigator navigator, UserRepo userRepo) {
    return new OnboardingAvatarViewModel(navigator, userRepo);
  }
}
