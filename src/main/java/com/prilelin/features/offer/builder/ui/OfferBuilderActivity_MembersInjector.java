/*
 * Dagger members injector for OfferBuilderActivity. It holds providers for the activity's
 * navigating view model and its configuration client. On injection it takes one value from each
 * provider and writes it straight into the matching activity field.
 */
package com.prilelin.features.offer.builder.ui;

import com.prilelin.features.offer.builder.presentation.OfferBuilderDrivers;
import com.prilelin.features.offer.builder.presentation.OfferBuilderNavigation;
import com.prilelin.features.offer.builder.presentation.OfferBuilderView;
import com.prilelin.mvi.viewmodel.NavigatingViewModel;
import com.prilelin.singletons.ConfigurationClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfferBuilderActivity_MembersInjector implements MembersInjector<OfferBuilderActivity> {
  /**
   * Supplies the activity's view model; get() is called once per injectMembers call.
   */
  private final Provider<NavigatingViewModel<OfferBuilderView.Intent, OfferBuilderView.ViewState, OfferBuilderDrivers.Response, OfferBuilderNavigation.NavCommand>> viewModelProvider;

  private final Provider<ConfigurationClient> configurationClientProvider;

  public OfferBuilderActivity_MembersInjector(
      Provider<NavigatingViewModel<OfferBuilderView.Intent, OfferBuilderView.ViewState, OfferBuilderDrivers.Response, OfferBuilderNavigation.NavCommand>> viewModelProvider, Provider<ConfigurationClient> configurationClientProvider) {
    this.viewModelProvider = viewModelProvider;
    this.configurationClientProvider = configurationClientProvider;
  }

  public static MembersInjector<OfferBuilderActivity> create(Provider<NavigatingViewModel<OfferBuilderView.Intent, OfferBuilderView.ViewState, OfferBuilderDrivers.Response, OfferBuilderNavigation.NavCommand>> viewModelProvider, Provider<ConfigurationClient> configurationClientProvider) {
      // Static factory that just wraps the two providers in a new injector.
      return new OfferBuilderActivity_MembersInjector(viewModelProvider, configurationClientProvider);
  }

  @Override
  public void injectMembers(OfferBuilderActivity instance) {
    // The view model is injected before the configuration client; each provider's get() runs at
    // this point.
    injectViewModel(instance, viewModelProvider.get());
    injectConfigurationClient(instance, configurationClientProvider.get());
  }

  public static void injectViewModel(OfferBuilderActivity instance, NavigatingViewModel<OfferBuilderView.Intent, OfferBuilderView.ViewState, OfferBuilderDrivers.Response, OfferBuilderNavigation.NavCommand> viewModel) {
    // Direct field assignment, so OfferBuilderActivity.viewModel must stay non-private and visible
    // from this package.
    instance.viewModel = viewModel;
  }

  public static void injectConfigurationClient(OfferBuilderActivity instance, ConfigurationClient configurationClient) {
    // Same rule as above: the configurationClient field must not be private.
    instance.configurationClient = configurationClient;
  }
}
