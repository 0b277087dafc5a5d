/*
 * Wraps SignInFragmentActivityProviderModule.provideFragmentActivity as a Dagger Factory: get
 * reads the SignInActivity from its provider on each call and returns it typed as
 * FragmentActivity.
 */
package com.prilelin.features.login;

import android.support.v4.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SignInFragmentActivityProviderModule_ProvideFragmentActivityFactory implements Factory<FragmentActivity> {
  private final Provider<SignInActivity> signInActivityProvider;

  public SignInFragmentActivityProviderModule_ProvideFragmentActivityFactory(
      Provider<SignInActivity> signInActivityProvider) {
    this.signInActivityProvider = signInActivityProvider;
  }

  @Override
  public FragmentActivity get() {
    return proxyProvideFragmentActivity(signInActivityProvider.get());
  }

  public static SignInFragmentActivityProviderModule_ProvideFragmentActivityFactory create(
      Provider<SignInActivity> signInActivityProvider) {
    return new SignInFragmentActivityProviderModule_ProvideFragmentActivityFactory(signInActivityProvider);
  }

  public static FragmentActivity proxyProvideFragmentActivity(SignInActivity signInActivity) {
    // The module returns its argument unchanged, so this check fails exactly when the supplied
    // activity is null, raising NullPointerException with the @Provides message.
    return Preconditions.checkNotNull(
        SignInFragmentActivityProviderModule.provideFragmentActivity(signInActivity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
