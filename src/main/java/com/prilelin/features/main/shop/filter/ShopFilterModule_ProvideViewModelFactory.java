/*
 * Dagger factory producing ShopFilterMVVM.ViewModel through the static
 * ShopFilterModule.provideViewModel, which forwards to the Companion. Unlike the Companion-based
 * factory, it needs no module instance. Each get reads the factory and activity providers again.
 */
package com.prilelin.features.main.shop.filter;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShopFilterModule_ProvideViewModelFactory implements Factory<ShopFilterMVVM.ViewModel> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<FragmentActivity> activityProvider;

  public ShopFilterModule_ProvideViewModelFactory(
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<FragmentActivity> activityProvider) {
    this.factoryProvider = factoryProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public ShopFilterMVVM.ViewModel get() {
    // Both providers are queried on every call, so a different activity yields that activity's own
    // view model.
    return proxyProvideViewModel(factoryProvider.get(), activityProvider.get());
  }

  /**
   * create only stores the providers; nothing is resolved until get is called.
   */
  public static ShopFilterModule_ProvideViewModelFactory create(
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<FragmentActivity> activityProvider) {
    return new ShopFilterModule_ProvideViewModelFactory(factoryProvider, activityProvider);
  }

  public static ShopFilterMVVM.ViewModel proxyProvideViewModel(
      ViewModelProvider.Factory factory, FragmentActivity activity) {
    // A null result from the module throws NullPointerException with this message rather than
    // reaching the injection site.
    return Preconditions.checkNotNull(ShopFilterModule.provideViewModel(factory, activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
