/*
 * Supplies the single-selection view model for product reselection by handing a reselector from
 * its provider to the module's provider method, and refuses a null result.
 */
package com.prilelin.features.products.reselect;

import com.prilelin.features.products.reselect.domain.ProductReselector;
import com.prilelin.features.products.selection.ProductSelectionView;
import com.prilelin.mvi.MviContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductReselectionModule_ProvideProductSelectionViewModelFactory implements Factory<MviContract.MviViewModel<ProductSelectionView.Intent, ProductSelectionView.ViewState>> {
  private final ProductReselectionModule module;

  private final Provider<ProductReselector> productReselectorProvider;

  public ProductReselectionModule_ProvideProductSelectionViewModelFactory(
      ProductReselectionModule module,
      Provider<ProductReselector> productReselectorProvider) {
    this.module = module;
    this.productReselectorProvider = productReselectorProvider;
  }

  @Override
  public MviContract.MviViewModel<ProductSelectionView.Intent, ProductSelectionView.ViewState> get() {
    // Obtains a reselector on each call and asks the module again each time; this class keeps no
    // instance.
    return proxyProvideProductSelectionViewModel(module, productReselectorProvider.get());
  }

  public static ProductReselectionModule_ProvideProductSelectionViewModelFactory create(
      ProductReselectionModule module,
      Provider<ProductReselector> productReselectorProvider) {
    // Wraps module and provider without calling either yet.
    return new ProductReselectionModule_ProvideProductSelectionViewModelFactory(module, productReselectorProvider);
  }

  public static MviContract.MviViewModel<ProductSelectionView.Intent, ProductSelectionView.ViewState> proxyProvideProductSelectionViewModel(
      ProductReselectionModule instance, ProductReselector productReselector) {
    // The check turns a null from the module into a NullPointerException carrying this message,
    // instead of injecting null.
    return Preconditions.checkNotNull(instance.provideProductSelectionViewModel(productReselector), "Cannot return null from a non-@Nullable @Provides method");
  }
}
