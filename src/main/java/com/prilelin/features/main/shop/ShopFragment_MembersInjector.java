/*
 * Dagger members injector that fills ShopFragment.viewModel. injectMembers fetches a view model
 * from the provider and passes it to the static injectViewModel, which writes the field directly.
 * Until this runs, ShopFragment.getViewModel throws.
 */
package com.prilelin.features.main.shop;

import com.prilelin.mvi.MviContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopFragment_MembersInjector implements MembersInjector<ShopFragment> {
  private final Provider<MviContract.MviViewModel<com.prilelin.features.main.shop.ShopMVI.ViewIntent, com.prilelin.features.main.shop.ShopMVI.ViewState>> viewModelProvider;

  public ShopFragment_MembersInjector(
      Provider<MviContract.MviViewModel<com.prilelin.features.main.shop.ShopMVI.ViewIntent, com.prilelin.features.main.shop.ShopMVI.ViewState>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ShopFragment> create(
      Provider<MviContract.MviViewModel<com.prilelin.features.main.shop.ShopMVI.ViewIntent, com.prilelin.features.main.shop.ShopMVI.ViewState>> viewModelProvider) {
    return new ShopFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ShopFragment instance) {
    // The provider is called on each injection, so every injected fragment receives whatever the
    // provider returns at that moment.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(ShopFragment instance,
      MviContract.MviViewModel<com.prilelin.features.main.shop.ShopMVI.ViewIntent, com.prilelin.features.main.shop.ShopMVI.ViewState> viewModel) {
    // A plain field assignment with no null check, unlike ShopFragment.setViewModel.
    instance.viewModel = viewModel;
  }
}
