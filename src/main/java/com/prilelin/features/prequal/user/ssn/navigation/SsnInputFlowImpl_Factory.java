/*
 * Dagger factory that builds SsnInputFlowImpl from a provider of the navigation event manager.
 */
package com.prilelin.features.prequal.user.ssn.navigation;

import com.prilelin.features.prequal.navigation.PrequalNavigationEventManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SsnInputFlowImpl_Factory implements Factory<SsnInputFlowImpl>
{
  private final Provider<PrequalNavigationEventManager> navigationEventManagerProvider;

  public SsnInputFlowImpl_Factory(Provider<PrequalNavigationEventManager> navigationEventManagerProvider)
  {
    this.navigationEventManagerProvider = navigationEventManagerProvider;
  }

  @Override
  public SsnInputFlowImpl get() {
    // Asks the provider for a manager on every call and returns a new SsnInputFlowImpl each time;
    // any scoping is left to the provider.
    return new SsnInputFlowImpl(navigationEventManagerProvider.get());
  }

  public static SsnInputFlowImpl_Factory create(Provider<PrequalNavigationEventManager> navigationEventManagerProvider) {
    return new SsnInputFlowImpl_Factory(navigationEventManagerProvider);
  }

  /**
   * Builds directly from a given manager, bypassing the provider.
   */
  public static SsnInputFlowImpl newSsnInputFlowImpl(PrequalNavigationEventManager navigationEventManager) {
    return new SsnInputFlowImpl(navigationEventManager);
  }
}
