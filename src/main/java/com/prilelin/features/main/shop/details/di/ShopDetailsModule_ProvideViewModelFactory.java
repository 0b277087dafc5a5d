/*
 * Resolves ShopDetailsMVVM.ViewModel through the static ShopDetailsModule.provideViewModel, given
 * a ViewModelProvider.Factory and a FragmentActivity. Each get() call asks both providers, the
 * factory first, and passes the pair on. No instance is stored here, so any reuse of the view
 * model across calls is decided by provideViewModel and the factory.
 */
package com.prilelin.features.main.shop.details.di;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.FragmentActivity;

import com.prilelin.features.main.shop.details.ShopDetailsMVVM;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShopDetailsModule_ProvideViewModelFactory implements Factory<ShopDetailsMVVM.ViewModel> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<FragmentActivity> activityProvider;

  public ShopDetailsModule_ProvideViewModelFactory(
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<FragmentActivity> activityProvider) {
    this.factoryProvider = factoryProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public ShopDetailsMVVM.ViewModel get() {
    return proxyProvideViewModel(factoryProvider.get(), activityProvider.get());
  }

  public static ShopDetailsModule_ProvideViewModelFactory create(
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<FragmentActivity> activityProvider) {
    return new ShopDetailsModule_ProvideViewModelFactory(factoryProvider, activityProvider);
  }

  /**
   * Static form that works without a factory instance; a null from provideViewModel becomes a
   * NullPointerException with the given message.
   */
  public static ShopDetailsMVVM.ViewModel proxyProvideViewModel(ViewModelProvider.Factory factory,
      FragmentActivity activity) {
    return Preconditions.checkNotNull(ShopDetailsModule.provideViewModel(factory, activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
