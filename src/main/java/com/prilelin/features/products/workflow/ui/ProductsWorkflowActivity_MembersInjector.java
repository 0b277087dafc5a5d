/*
 * Dagger members injector that sets the view model on a ProductsWorkflowActivity. create wraps a
 * provider in an injector. injectMembers asks the provider for a view model and hands it to
 * injectViewModel, which writes the activity's viewModel field directly.
 */
package com.prilelin.features.products.workflow.ui;

import com.prilelin.features.products.workflow.presentation.ProductsWorkflowDrivers;
import com.prilelin.features.products.workflow.presentation.ProductsWorkflowNavigation;
import com.prilelin.features.products.workflow.presentation.ProductsWorkflowView;
import com.prilelin.mvi.viewmodel.NavigatingViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductsWorkflowActivity_MembersInjector implements MembersInjector<ProductsWorkflowActivity> {
   private final Provider<NavigatingViewModel<ProductsWorkflowView.Intent, ProductsWorkflowView.ViewState, ProductsWorkflowDrivers.Response, ProductsWorkflowNavigation.NavCommand>> viewModelProvider;

   public ProductsWorkflowActivity_MembersInjector(Provider<NavigatingViewModel<ProductsWorkflowView.Intent, ProductsWorkflowView.ViewState, ProductsWorkflowDrivers.Response, ProductsWorkflowNavigation.NavCommand>> viewModelProvider) {
      this.viewModelProvider = viewModelProvider;
   }

   public static MembersInjector<ProductsWorkflowActivity> create(Provider<NavigatingViewModel<ProductsWorkflowView.Intent, ProductsWorkflowView.ViewState, ProductsWorkflowDrivers.Response, ProductsWorkflowNavigation.NavCommand>> viewModelProvider) {
      return (MembersInjector<ProductsWorkflowActivity>)(new ProductsWorkflowActivity_MembersInjector(viewModelProvider));
   }

   public void injectMembers(ProductsWorkflowActivity activity) {
      // The provider is asked on every injectMembers call, so whether activities share one view
      // model depends on how the provider is scoped.
      injectViewModel(activity, this.viewModelProvider.get());
   }

   /**
    * The field is assigned directly, so viewModel must stay reachable from this package; making it
    * private would break this injector.
    */
   public static void injectViewModel(ProductsWorkflowActivity activity, NavigatingViewModel<ProductsWorkflowView.Intent, ProductsWorkflowView.ViewState, ProductsWorkflowDrivers.Response, ProductsWorkflowNavigation.NavCommand> viewModel) {
      activity.viewModel = viewModel;
   }
}
