/*
 * Builds SignInNavigatorImpl for Dagger: get creates a new navigator on each call with the
 * ActivityActionRunner read from its provider, and newSignInNavigatorImpl does the same with a
 * runner already in hand. Any sharing of one navigator has to come from scoping outside this
 * class.
 */
package com.prilelin.features.login;

import com.prilelin.android.common.ui.ActivityActionRunner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignInNavigatorImpl_Factory implements Factory<SignInNavigatorImpl> {
  private final Provider<ActivityActionRunner> activityNavigatorProvider;

  public SignInNavigatorImpl_Factory(Provider<ActivityActionRunner> activityNavigatorProvider) {
    this.activityNavigatorProvider = activityNavigatorProvider;
  }

  @Override
  public SignInNavigatorImpl get() {
    return new SignInNavigatorImpl(activityNavigatorProvider.get());
  }

  public static SignInNavigatorImpl_Factory create(
      Provider<ActivityActionRunner> activityNavigatorProvider) {
    return new SignInNavigatorImpl_Factory(activityNavigatorProvider);
  }

  public static SignInNavigatorImpl newSignInNavigatorImpl(ActivityActionRunner activityNavigator) {
    return new SignInNavigatorImpl(activityNavigator);
  }
}
