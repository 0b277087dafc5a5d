/*
 * Dagger member injector for GettingStartedFragment: injectMembers asks the navigator and session
 * repository Providers for one value each and writes them into the fragment's public fields.
 */
package com.prilelin.features.account.verifications.onboarding.fragments;

import com.prilelin.repos.me.SessionRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GettingStartedFragment_MembersInjector implements MembersInjector<GettingStartedFragment> {
  private final Provider<GettingStartedNavigator> navigatorProvider;
  private final Provider<SessionRepository> meRepoProvider;

  public GettingStartedFragment_MembersInjector(Provider<GettingStartedNavigator> navigatorProvider,
      Provider<SessionRepository> meRepoProvider) {
    this.navigatorProvider = navigatorProvider;
    this.meRepoProvider = meRepoProvider;
  }

  public static MembersInjector<GettingStartedFragment> create(Provider<GettingStartedNavigator> navigatorProvider,
      Provider<SessionRepository> meRepoProvider) {
    return new GettingStartedFragment_MembersInjector(navigatorProvider, meRepoProvider);
  }

  @Override
  public void injectMembers(GettingStartedFragment instance) {
    // Both fields must be set before onViewCreated, which reads the repository and subscribes the
    // navigator.
    injectNavigator(instance, navigatorProvider.get());
    injectMeRepo(instance, meRepoProvider.get());
  }

  /**
   * Static, so a caller already holding a navigator can set this one field without a Provider.
   */
  public static void injectNavigator(GettingStartedFragment instance, GettingStartedNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectMeRepo(GettingStartedFragment instance, SessionRepository meRepo) {
    instance.meRepo = meRepo;
  }
}
