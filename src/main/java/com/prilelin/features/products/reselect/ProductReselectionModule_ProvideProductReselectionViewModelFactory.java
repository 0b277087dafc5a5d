/*
 * Supplies the reselect navigating view model by calling the module's provider method with a
 * reselector pulled from its provider. The static proxy guards against a null result, and create
 * or the constructor bind one module instance to the reselector provider.
 */
package com.prilelin.features.products.reselect;

import com.prilelin.features.products.reselect.domain.ProductReselector;
import com.prilelin.features.products.reselect.presentation.ProductReselectDrivers;
import com.prilelin.features.products.reselect.presentation.ProductReselectNavigation;
import com.prilelin.features.products.reselect.presentation.ProductReselectView;
import com.prilelin.mvi.viewmodel.NavigatingViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductReselectionModule_ProvideProductReselectionViewModelFactory implements Factory<NavigatingViewModel<ProductReselectView.Intent, ProductReselectView.ViewState, ProductReselectDrivers.Response, ProductReselectNavigation.NavCommand>> {
  /**
   * Holds the module so its product to reselect is used for every view model built here.
   */
  private final ProductReselectionModule module;

  private final Provider<ProductReselector> productReselectorProvider;

  public ProductReselectionModule_ProvideProductReselectionViewModelFactory(
      ProductReselectionModule module,
      Provider<ProductReselector> productReselectorProvider) {
    this.module = module;
    this.productReselectorProvider = productReselectorProvider;
  }

  @Override
  public NavigatingViewModel<ProductReselectView.Intent, ProductReselectView.ViewState, ProductReselectDrivers.Response, ProductReselectNavigation.NavCommand> get() {
    // Each call fetches a reselector and asks the module again; any reuse of instances comes from
    // the providers, not from this factory.
    return proxyProvideProductReselectionViewModel(module, productReselectorProvider.get());
  }

  public static ProductReselectionModule_ProvideProductReselectionViewModelFactory create(
      ProductReselectionModule module,
      Provider<ProductReselector> productReselectorProvider) {
    return new ProductReselectionModule_ProvideProductReselectionViewModelFactory(module, productReselectorProvider);
  }

  public static NavigatingViewModel<ProductReselectView.Intent, ProductReselectView.ViewState, ProductReselectDrivers.Response, ProductReselectNavigation.NavCommand> proxyProvideProductReselectionViewModel(
      ProductReselectionModule instance, ProductReselector productReselector) {
    // Throws NullPointerException with this message if the module method returns null, so a null
    // never reaches injection.
    return Preconditions.checkNotNull(instance.provideProductReselectionViewModel(productReselector), "Cannot return null from a non-@Nullable @Provides method");
  }
}
