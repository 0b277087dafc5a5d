/*
 * Builds the product selection view model for the injector by resolving a selection manager and an
 * analytics tracker from providers on each get() and handing them to the module. The factory keeps
 * no instance of its own, so each get() yields a fresh view model. The static create and proxy
 * methods let a component either build the factory or call the module method directly. Both paths
 * reject a null result.
 */
package com.prilelin.features.products.workflow;

import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.features.products.selection.ProductSelectionView;
import com.prilelin.features.products.workflow.domain.ProductsSelectionManager;
import com.prilelin.mvi.MviContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductsModule_ProvideProductSelectionViewModelFactory implements Factory<MviContract.MviViewModel<ProductSelectionView.Intent, ProductSelectionView.ViewState>> {
  /**
   * Module whose method does the actual construction.
   */
  private final ProductsModule module;

  private final Provider<ProductsSelectionManager> managerProvider;

  private final Provider<AnalyticsTracker> analyticsHubProvider;

  /**
   * Only stores the providers; nothing is resolved until get() runs.
   */
  public ProductsModule_ProvideProductSelectionViewModelFactory(ProductsModule module, Provider<ProductsSelectionManager> managerProvider, Provider<AnalyticsTracker> analyticsHubProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
    this.analyticsHubProvider = analyticsHubProvider;
  }

  @Override
  public MviContract.MviViewModel<ProductSelectionView.Intent, ProductSelectionView.ViewState> get() {
    // Resolves the manager and then the tracker on every call. A null from the module throws a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideProductSelectionViewModel(managerProvider.get(), analyticsHubProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point used to build the factory from a component.
   */
  public static ProductsModule_ProvideProductSelectionViewModelFactory create(ProductsModule module, Provider<ProductsSelectionManager> managerProvider, Provider<AnalyticsTracker> analyticsHubProvider) {
    return new ProductsModule_ProvideProductSelectionViewModelFactory(module, managerProvider, analyticsHubProvider);
  }

  /** Proxies {@link ProductsModule#provideProductSelectionViewModel(ProductsSelectionManager, AnalyticsTracker)}. */
  public static MviContract.MviViewModel<ProductSelectionView.Intent, ProductSelectionView.ViewState> proxyProvideProductSelectionViewModel(ProductsModule instance, ProductsSelectionManager manager, AnalyticsTracker analyticsHub) {
    // Takes already-resolved arguments instead of providers, but keeps the same null check.
    return Preconditions.checkNotNull(instance.provideProductSelectionViewModel(manager, analyticsHub),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
