/*
 * Obtains the screen's ShopDetailsMVVM.ViewModel by passing a ViewModelProvider.Factory and a
 * FragmentActivity to provideViewModel on a ShopDetailsModule.Companion instance. The activity
 * comes from its own FragmentActivity provider rather than from ShopDetailsActivity directly, so
 * it depends on whichever FragmentActivity binding is supplied. Each get() call resolves both
 * inputs and null-checks the result.
 */
package com.prilelin.features.main.shop.details.di;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.FragmentActivity;

import com.prilelin.features.main.shop.details.ShopDetailsMVVM;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShopDetailsModule_Companion_ProvideViewModelFactory implements Factory<ShopDetailsMVVM.ViewModel> {
  private final ShopDetailsModule.Companion module;

  /**
   * Factory handed to the companion method; how it creates or reuses view models is decided there
   * and by the factory, not in this class.
   */
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<FragmentActivity> activityProvider;

  public ShopDetailsModule_Companion_ProvideViewModelFactory(ShopDetailsModule.Companion module,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<FragmentActivity> activityProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public ShopDetailsMVVM.ViewModel get() {
    // Both providers are queried on every get() call, the factory first and then the activity.
    return proxyProvideViewModel(module, factoryProvider.get(), activityProvider.get());
  }

  public static ShopDetailsModule_Companion_ProvideViewModelFactory create(
      ShopDetailsModule.Companion module, Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<FragmentActivity> activityProvider) {
    return new ShopDetailsModule_Companion_ProvideViewModelFactory(module, factoryProvider, activityProvider);
  }

  public static ShopDetailsMVVM.ViewModel proxyProvideViewModel(ShopDetailsModule.Companion instance,
      ViewModelProvider.Factory factory, FragmentActivity activity) {
    // A null from provideViewModel becomes a NullPointerException with this message instead of
    // reaching the caller.
    return Preconditions.checkNotNull(instance.provideViewModel(factory, activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
