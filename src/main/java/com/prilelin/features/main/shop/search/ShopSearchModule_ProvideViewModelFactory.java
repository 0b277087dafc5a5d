/*
 * Dagger factory for the same search view model as the Companion-based factory. It calls the
 * static ShopSearchModule.provideViewModel, which forwards to the Companion. Each get() reads one
 * view-model factory and one activity from the providers.
 */
package com.prilelin.features.main.shop.search;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShopSearchModule_ProvideViewModelFactory implements Factory<ShopSearchMVVM.ViewModel> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<FragmentActivity> activityProvider;

  public ShopSearchModule_ProvideViewModelFactory(Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<FragmentActivity> activityProvider) {
    this.factoryProvider = factoryProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public ShopSearchMVVM.ViewModel get() {
    return proxyProvideViewModel(factoryProvider.get(), activityProvider.get());
  }

  public static ShopSearchModule_ProvideViewModelFactory create(
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<FragmentActivity> activityProvider) {
    return new ShopSearchModule_ProvideViewModelFactory(factoryProvider, activityProvider);
  }

  /**
   * Usable without providers when the caller already holds both arguments.
   */
  public static ShopSearchMVVM.ViewModel proxyProvideViewModel(ViewModelProvider.Factory factory,
      FragmentActivity activity) {
    // A null result raises a NullPointerException with this message instead of reaching callers.
    return Preconditions.checkNotNull(ShopSearchModule.provideViewModel(factory, activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
