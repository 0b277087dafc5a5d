/*
 * Supplies a MyVerificationsNavigator by pulling an ActivityActionRunner from its provider,
 * passing it to NavigatorsModule.provideMyVerificationsNavigator, and null-checking what comes
 * back.
 */
package com.prilelin.di;

import com.prilelin.android.common.ui.ActivityActionRunner;
import com.prilelin.features.account.verifications.myverifications.ui.MyVerificationsNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyVerificationsNavigatorFactory implements Factory<MyVerificationsNavigator> {
  private final Provider<ActivityActionRunner> hostProvider;

  public MyVerificationsNavigatorFactory(Provider<ActivityActionRunner> hostProvider) {
    this.hostProvider = hostProvider;
  }

  /**
   * Nothing is cached: two get() calls resolve the host twice and invoke the module twice, so
   * whether they return the same navigator is up to the provider and the module.
   */
  @Override
  public MyVerificationsNavigator get() {
    return proxyProvideMyVerificationsNavigator(hostProvider.get());
  }

  public static MyVerificationsNavigatorFactory create(Provider<ActivityActionRunner> hostProvider) {
    return new MyVerificationsNavigatorFactory(hostProvider);
  }

  /** Proxies {@link NavigatorsModule#provideMyVerificationsNavigator(ActivityActionRunner)}. */
  public static MyVerificationsNavigator proxyProvideMyVerificationsNavigator(ActivityActionRunner host) {
    // Rejects a null result with a NullPointerException.
    return Preconditions.checkNotNull(
        NavigatorsModule.provideMyVerificationsNavigator(host),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
