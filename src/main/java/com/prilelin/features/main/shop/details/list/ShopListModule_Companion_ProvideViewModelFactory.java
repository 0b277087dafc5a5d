/*
 * Supplies ShopListMVVM.ViewModel through the module's companion object. On every call, get reads
 * an activity and a view-model factory from its two providers and passes them to the companion's
 * provideViewModel. The static proxy does the same with values already in hand and rejects a null
 * result.
 */
package com.prilelin.features.main.shop.details.list;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShopListModule_Companion_ProvideViewModelFactory implements Factory<ShopListMVVM.ViewModel> {
  private final ShopListModule.Companion module;

  private final Provider<FragmentActivity> activityProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public ShopListModule_Companion_ProvideViewModelFactory(ShopListModule.Companion module,
      Provider<FragmentActivity> activityProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ShopListMVVM.ViewModel get() {
    // The providers are read on every get, not once when this object is built.
    return proxyProvideViewModel(module, activityProvider.get(), factoryProvider.get());
  }

  public static ShopListModule_Companion_ProvideViewModelFactory create(
      ShopListModule.Companion module, Provider<FragmentActivity> activityProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new ShopListModule_Companion_ProvideViewModelFactory(module, activityProvider, factoryProvider);
  }

  public static ShopListMVVM.ViewModel proxyProvideViewModel(ShopListModule.Companion instance,
      FragmentActivity activity, ViewModelProvider.Factory factory) {
    // If provideViewModel returns null, checkNotNull throws a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.provideViewModel(activity, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
