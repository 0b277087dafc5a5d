/*
 * Supplies OfferBuilderAmountFragment with its view model: injectMembers asks the stored Provider
 * for a value on each call and passes it to the static injectViewModel, which writes the
 * fragment's public viewModel field directly. create is a factory that does the same as the
 * constructor.
 */
package com.prilelin.features.offer.builder.ui;

import com.prilelin.features.offer.builder.presentation.amount.OfferBuilderAmountDrivers.Response;
import com.prilelin.features.offer.builder.presentation.amount.OfferBuilderAmountView.Intent;
import com.prilelin.features.offer.builder.presentation.amount.OfferBuilderAmountView.ViewState;
import com.prilelin.mvi.core.viewmodel.MviViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfferBuilderAmountFragment_MembersInjector implements MembersInjector<OfferBuilderAmountFragment> {
  private final Provider<MviViewModel<Intent, ViewState, Response>> viewModelProvider;

  public OfferBuilderAmountFragment_MembersInjector(
      Provider<MviViewModel<Intent, ViewState, Response>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<OfferBuilderAmountFragment> create(
      Provider<MviViewModel<Intent, ViewState, Response>> viewModelProvider) {
    return new OfferBuilderAmountFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(OfferBuilderAmountFragment instance) {
    // Provider.get runs on every injection, so each onStart's inject call may receive a different
    // view model instance.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(OfferBuilderAmountFragment instance,
      MviViewModel<Intent, ViewState, Response> viewModel) {
    instance.viewModel = viewModel;
  }
}
