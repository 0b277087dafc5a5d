/*
 * Dagger factory that yields the screen's ShopFilterMVVM.ViewModel. It calls the module
 * Companion's provideViewModel with a ViewModelProvider.Factory and a FragmentActivity taken from
 * its providers. get fetches both dependencies on each call, and proxyProvideViewModel turns a
 * null result into an exception instead of returning it.
 */
package com.prilelin.features.main.shop.filter;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShopFilterModule_Companion_ProvideViewModelFactory implements Factory<ShopFilterMVVM.ViewModel> {
  /**
   * Held because provideViewModel is an instance method on the Companion, called in
   * proxyProvideViewModel.
   */
  private final ShopFilterModule.Companion module;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<FragmentActivity> activityProvider;

  public ShopFilterModule_Companion_ProvideViewModelFactory(ShopFilterModule.Companion module,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<FragmentActivity> activityProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public ShopFilterMVVM.ViewModel get() {
    // Each call reads current values from both providers. The instance itself comes from the
    // activity's ViewModel store, so repeated calls with the same activity return the same object.
    return proxyProvideViewModel(module, factoryProvider.get(), activityProvider.get());
  }

  public static ShopFilterModule_Companion_ProvideViewModelFactory create(
      ShopFilterModule.Companion module,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<FragmentActivity> activityProvider) {
    return new ShopFilterModule_Companion_ProvideViewModelFactory(module, factoryProvider, activityProvider);
  }

  public static ShopFilterMVVM.ViewModel proxyProvideViewModel(ShopFilterModule.Companion instance,
      ViewModelProvider.Factory factory, FragmentActivity activity) {
    // Preconditions.checkNotNull throws NullPointerException with this message if the module
    // returns null.
    return Preconditions.checkNotNull(instance.provideViewModel(factory, activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
