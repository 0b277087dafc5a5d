/*
 * Sets SupportDialogFragment's configurationClient and meRepo fields from the two providers given
 * at construction. injectMembers calls get on each provider per run, configurationClient first.
 * The static inject methods set one field each on an existing instance and rely on those fields
 * being package-private in this package.
 */
package com.prilelin.features.support;

import com.prilelin.repos.me.SessionRepository;
import com.prilelin.singletons.ConfigurationClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupportDialogFragment_MembersInjector implements MembersInjector<SupportDialogFragment> {
  private final Provider<ConfigurationClient> configurationClientProvider;

  private final Provider<SessionRepository> meRepoProvider;

  public SupportDialogFragment_MembersInjector(Provider<ConfigurationClient> configurationClientProvider, Provider<SessionRepository> meRepoProvider) {
    this.configurationClientProvider = configurationClientProvider;
    this.meRepoProvider = meRepoProvider;
  }

  /**
   * Static route to the constructor, taking the same two providers.
   */
  public static MembersInjector<SupportDialogFragment> create(Provider<ConfigurationClient> configurationClientProvider, Provider<SessionRepository> meRepoProvider) {
    return new SupportDialogFragment_MembersInjector(configurationClientProvider, meRepoProvider);
  }

  @Override
  public void injectMembers(SupportDialogFragment instance) {
    injectConfigurationClient(instance, configurationClientProvider.get());
    injectMeRepo(instance, meRepoProvider.get());
  }

  public static void injectConfigurationClient(SupportDialogFragment instance, ConfigurationClient configurationClient) {
    instance.configurationClient = configurationClient;
  }

  public static void injectMeRepo(SupportDialogFragment instance, SessionRepository meRepo) {
    instance.meRepo = meRepo;
  }
}
