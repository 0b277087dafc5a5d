/*
 * Sets the fragment's viewModel field from a Provider held since construction, so the fragment
 * never builds its own view model. injectMembers asks the provider for one value per call and
 * hands it to injectViewModel, which writes the field directly. That direct write is why the field
 * stays non-private.
 */
package com.prilelin.features.offer.builder.ui;

import com.prilelin.features.offer.builder.presentation.monthly.OfferBuilderMonthlyDrivers;
import com.prilelin.features.offer.builder.presentation.monthly.OfferBuilderMonthlyView;
import com.prilelin.mvi.core.viewmodel.MviViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfferBuilderMonthlyFragment_MembersInjector implements MembersInjector<OfferBuilderMonthlyFragment> {
  private final Provider<MviViewModel<OfferBuilderMonthlyView.Intent, OfferBuilderMonthlyView.ViewState, OfferBuilderMonthlyDrivers.Response>> viewModelProvider;

  public OfferBuilderMonthlyFragment_MembersInjector(Provider<MviViewModel<OfferBuilderMonthlyView.Intent, OfferBuilderMonthlyView.ViewState, OfferBuilderMonthlyDrivers.Response>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<OfferBuilderMonthlyFragment> create(Provider<MviViewModel<OfferBuilderMonthlyView.Intent, OfferBuilderMonthlyView.ViewState, OfferBuilderMonthlyDrivers.Response>> viewModelProvider) {
    return new OfferBuilderMonthlyFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(OfferBuilderMonthlyFragment instance) {
    // Calls provider.get() on each injection; whether that returns the same instance each time
    // depends on the provider's binding.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(OfferBuilderMonthlyFragment instance,
      MviViewModel<OfferBuilderMonthlyView.Intent, OfferBuilderMonthlyView.ViewState, OfferBuilderMonthlyDrivers.Response> viewModel) {
    instance.viewModel = viewModel;
  }
}
