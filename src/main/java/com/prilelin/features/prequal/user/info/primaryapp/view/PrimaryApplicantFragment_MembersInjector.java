/*
 * Fills the view model and configuration client fields of an already constructed
 * PrimaryApplicantFragment from two Dagger providers. injectMembers fetches one value from each
 * provider and writes it straight into the fragment's fields, view model first. The static inject
 * methods perform the same writes with values supplied directly. The fields are assigned without
 * setters, so they must stay visible to this package.
 */
package com.prilelin.features.prequal.user.info.primaryapp.view;

import com.prilelin.features.prequal.user.info.models.LCState;
import com.prilelin.mvi.MviContract;
import com.prilelin.singletons.ConfigurationClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrimaryApplicantFragment_MembersInjector
    implements MembersInjector<PrimaryApplicantFragment> {
  /**
   * Supplies the MVI view model typed by the fragment's intent and its LCState-wrapped content.
   */
  private final Provider<
      MviContract.MviViewModel<PrimaryApplicantIntent, LCState<PrimaryApplicantContent>>>
      viewModelProvider;

  private final Provider<ConfigurationClient> configurationClientProvider;

  public PrimaryApplicantFragment_MembersInjector(
      Provider<MviContract.MviViewModel<PrimaryApplicantIntent, LCState<PrimaryApplicantContent>>>
          viewModelProvider,
      Provider<ConfigurationClient> configurationClientProvider) {
    this.viewModelProvider = viewModelProvider;
    this.configurationClientProvider = configurationClientProvider;
  }

  public static MembersInjector<PrimaryApplicantFragment> create(
      Provider<MviContract.MviViewModel<PrimaryApplicantIntent, LCState<PrimaryApplicantContent>>>
          viewModelProvider,
      Provider<ConfigurationClient> configurationClientProvider) {
    return new PrimaryApplicantFragment_MembersInjector(viewModelProvider, configurationClientProvider);
  }

  @Override
  public void injectMembers(PrimaryApplicantFragment instance) {
    // Each call draws new values from the providers, so injecting the same fragment again may
    // replace its fields with different objects.
    injectViewModel(instance, viewModelProvider.get());
    injectConfigurationClient(instance, configurationClientProvider.get());
  }

  public static void injectViewModel(
      PrimaryApplicantFragment instance,
      MviContract.MviViewModel<PrimaryApplicantIntent, LCState<PrimaryApplicantContent>>
          viewModel) {
    // Overwrites whatever the field held before, with no null check.
    instance.viewModel = viewModel;
  }

  public static void injectConfigurationClient(
      PrimaryApplicantFragment instance, ConfigurationClient configurationClient) {
    instance.configurationClient = configurationClient;
  }
}
