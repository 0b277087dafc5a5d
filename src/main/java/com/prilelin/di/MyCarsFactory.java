/*
 * Produces a SignInNavigator for injection from an ActivityActionRunner host via
 * NavigatorsModule.provideSignInNavigator.
 */
package com.prilelin.di;

import com.prilelin.android.common.ui.ActivityActionRunner;
import com.prilelin.mycars.navigation.SignInNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyCarsFactory implements Factory<SignInNavigator> {
  private final Provider<ActivityActionRunner> hostProvider;

  public MyCarsFactory(Provider<ActivityActionRunner> hostProvider) {
    this.hostProvider = hostProvider;
  }

  @Override
  public SignInNavigator get() {
    return proxyProvideMyCarsRouter(hostProvider.get());
  }

  /**
   * Each create() builds a separate factory bound to the given host provider; the factory itself
   * keeps no navigator.
   */
  public static MyCarsFactory create(Provider<ActivityActionRunner> hostProvider) {
    return new MyCarsFactory(hostProvider);
  }

  /** Proxies {@link NavigatorsModule#provideSignInNavigator(ActivityActionRunner)}. */
  public static SignInNavigator proxyProvideMyCarsRouter(ActivityActionRunner host) {
    // A null navigator from the module throws a NullPointerException here instead of reaching the
    // injection site.
    return Preconditions.checkNotNull(
        NavigatorsModule.provideSignInNavigator(host),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
