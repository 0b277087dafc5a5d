/*
 * Builds the navigating workflow view model for the injector, pairing a selection manager and an
 * analytics tracker drawn from providers with the module's direction and transaction type. Each
 * get() creates a new view model. The manager it receives is whatever the manager provider
 * returns, so sharing state with the selection screen depends on that provider being scoped. The
 * create and proxy entry points mirror get(), and both fail on a null result.
 */
package com.prilelin.features.products.workflow;

import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.features.products.workflow.domain.ProductsSelectionManager;
import com.prilelin.features.products.workflow.presentation.ProductsWorkflowDrivers;
import com.prilelin.features.products.workflow.presentation.ProductsWorkflowNavigation;
import com.prilelin.features.products.workflow.presentation.ProductsWorkflowView;
import com.prilelin.mvi.viewmodel.NavigatingViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductsModule_ProvideProductsWorkflowViewModelFactory implements Factory<NavigatingViewModel<ProductsWorkflowView.Intent, ProductsWorkflowView.ViewState, ProductsWorkflowDrivers.Response, ProductsWorkflowNavigation.NavCommand>> {
  /**
   * Source of the direction and transaction type baked into the view model.
   */
  private final ProductsModule module;

  /**
   * Provides the manager that the module passes in three roles.
   */
  private final Provider<ProductsSelectionManager> managerProvider;

  private final Provider<AnalyticsTracker> analyticsHubProvider;

  /**
   * Keeps the providers unresolved until a view model is requested.
   */
  public ProductsModule_ProvideProductsWorkflowViewModelFactory(ProductsModule module, Provider<ProductsSelectionManager> managerProvider, Provider<AnalyticsTracker> analyticsHubProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
    this.analyticsHubProvider = analyticsHubProvider;
  }

  @Override
  public NavigatingViewModel<ProductsWorkflowView.Intent, ProductsWorkflowView.ViewState, ProductsWorkflowDrivers.Response, ProductsWorkflowNavigation.NavCommand> get() {
    // Resolves manager then tracker per call; a null return throws with this message.
    return Preconditions.checkNotNull(
        module.provideProductsWorkflowViewModel(managerProvider.get(), analyticsHubProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static builder for the factory used by component wiring.
   */
  public static ProductsModule_ProvideProductsWorkflowViewModelFactory create(ProductsModule module, Provider<ProductsSelectionManager> managerProvider, Provider<AnalyticsTracker> analyticsHubProvider) {
    return new ProductsModule_ProvideProductsWorkflowViewModelFactory(module, managerProvider, analyticsHubProvider);
  }

  /** Proxies {@link ProductsModule#provideProductsWorkflowViewModel(ProductsSelectionManager, AnalyticsTracker)}. */
  public static NavigatingViewModel<ProductsWorkflowView.Intent, ProductsWorkflowView.ViewState, ProductsWorkflowDrivers.Response, ProductsWorkflowNavigation.NavCommand> proxyProvideProductsWorkflowViewModel(ProductsModule instance, ProductsSelectionManager manager, AnalyticsTracker analyticsHub) {
    // Skips the providers entirely but still rejects null.
    return Preconditions.checkNotNull(instance.provideProductsWorkflowViewModel(manager, analyticsHub),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
