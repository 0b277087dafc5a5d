/*
 * Dagger factory that produces the search view model by calling provideViewModel on a stored
 * Companion instance. Each get() takes a view-model factory and an activity from the providers and
 * forwards both to the Companion.
 */
package com.prilelin.features.main.shop.search;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShopSearchModule_Companion_ProvideViewModelFactory implements Factory<ShopSearchMVVM.ViewModel> {
  /**
   * This is the receiver of provideViewModel, and neither the constructor nor create() checks it.
   */
  private final ShopSearchModule.Companion module;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<FragmentActivity> activityProvider;

  public ShopSearchModule_Companion_ProvideViewModelFactory(ShopSearchModule.Companion module,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<FragmentActivity> activityProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public ShopSearchMVVM.ViewModel get() {
    return proxyProvideViewModel(module, factoryProvider.get(), activityProvider.get());
  }

  public static ShopSearchModule_Companion_ProvideViewModelFactory create(
      ShopSearchModule.Companion module, Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<FragmentActivity> activityProvider) {
    return new ShopSearchModule_Companion_ProvideViewModelFactory(module, factoryProvider, activityProvider);
  }

  public static ShopSearchMVVM.ViewModel proxyProvideViewModel(ShopSearchModule.Companion instance,
      ViewModelProvider.Factory factory, FragmentActivity activity) {
    // A null result raises a NullPointerException with this message instead of being returned,
    // because the binding is not marked nullable. The same check runs when this static method is
    // called directly with ready arguments.
    return Preconditions.checkNotNull(instance.provideViewModel(factory, activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
