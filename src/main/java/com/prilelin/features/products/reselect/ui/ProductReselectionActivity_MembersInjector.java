/*
 * Places the activity's view model into its public viewModel field. injectMembers asks the
 * provider for a value on every call and hands it to the static injectViewModel. The activity
 * triggers this through its component in initializeComponentAndInject.
 */
package com.prilelin.features.products.reselect.ui;

import com.prilelin.features.products.reselect.presentation.ProductReselectDrivers;
import com.prilelin.features.products.reselect.presentation.ProductReselectNavigation;
import com.prilelin.features.products.reselect.presentation.ProductReselectView;
import com.prilelin.mvi.viewmodel.NavigatingViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductReselectionActivity_MembersInjector implements MembersInjector<ProductReselectionActivity> {
  private final Provider<NavigatingViewModel<ProductReselectView.Intent, ProductReselectView.ViewState, ProductReselectDrivers.Response, ProductReselectNavigation.NavCommand>> viewModelProvider;

  public ProductReselectionActivity_MembersInjector(Provider<NavigatingViewModel<ProductReselectView.Intent, ProductReselectView.ViewState, ProductReselectDrivers.Response, ProductReselectNavigation.NavCommand>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ProductReselectionActivity> create(Provider<NavigatingViewModel<ProductReselectView.Intent, ProductReselectView.ViewState, ProductReselectDrivers.Response, ProductReselectNavigation.NavCommand>> viewModelProvider) {
    return new ProductReselectionActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ProductReselectionActivity instance) {
    // Each call gets its value from the provider, so whether two activities share a view model
    // depends on how the provider is scoped.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(ProductReselectionActivity instance,
      NavigatingViewModel<ProductReselectView.Intent, ProductReselectView.ViewState, ProductReselectDrivers.Response, ProductReselectNavigation.NavCommand> viewModel) {
    // Writes the field directly, which is why the activity keeps viewModel public.
    instance.viewModel = viewModel;
  }
}
