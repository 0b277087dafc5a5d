/*
 * Supplies ShopListMVVM.ViewModel through ShopListModule's static provideViewModel, which forwards
 * to the companion. Unlike the companion-based factory, it needs no module instance. get reads the
 * activity and factory providers on every call, and the proxy rejects a null result.
 */
package com.prilelin.features.main.shop.details.list;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShopListModule_ProvideViewModelFactory implements Factory<ShopListMVVM.ViewModel> {
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public ShopListModule_ProvideViewModelFactory(Provider<FragmentActivity> activityProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.activityProvider = activityProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ShopListMVVM.ViewModel get() {
    // Both providers are read again each time get is called.
    return proxyProvideViewModel(activityProvider.get(), factoryProvider.get());
  }

  public static ShopListModule_ProvideViewModelFactory create(
      Provider<FragmentActivity> activityProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new ShopListModule_ProvideViewModelFactory(activityProvider, factoryProvider);
  }

  public static ShopListMVVM.ViewModel proxyProvideViewModel(FragmentActivity activity,
      ViewModelProvider.Factory factory) {
    // A null result throws a NullPointerException with this message instead of being passed on for
    // injection.
    return Preconditions.checkNotNull(ShopListModule.provideViewModel(activity, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
