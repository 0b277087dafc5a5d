/*
 * Provides the vehicle entry MviViewModel by invoking provideVehicleEntryViewModel on a
 * VehicleEntryModule.Companion it holds directly. The FragmentActivity and
 * ViewModelProvider.Factory are taken from Providers on every get() and passed with the companion
 * to the static proxy, which makes the call and rejects a null result. It reaches the same
 * activity-scoped lookup as VehicleEntryModule_ProvideVehicleEntryViewModelFactory, which goes
 * through the static wrapper instead.
 */
package com.prilelin.features.prequal.di;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.FragmentActivity;

import com.prilelin.features.prequal.vehicle.entry.data.RefiVehicleViewIntent;
import com.prilelin.features.prequal.vehicle.entry.data.RefiVehicleViewState;
import com.prilelin.mvi.MviContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VehicleEntryModule_Companion_ProvideVehicleEntryViewModelFactory
    implements Factory<MviContract.MviViewModel<RefiVehicleViewIntent, RefiVehicleViewState>> {
  /**
   * The companion is the receiver for the instance method, so it is stored as an object rather
   * than a Provider.
   */
  private final VehicleEntryModule.Companion module;

  private final Provider<FragmentActivity> activityProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public VehicleEntryModule_Companion_ProvideVehicleEntryViewModelFactory(
      VehicleEntryModule.Companion module,
      Provider<FragmentActivity> activityProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public MviContract.MviViewModel<RefiVehicleViewIntent, RefiVehicleViewState> get() {
    // The activity is resolved before the factory; nothing is cached, so later calls reuse the
    // view model only through the activity-scoped store.
    return proxyProvideVehicleEntryViewModel(module, activityProvider.get(), factoryProvider.get());
  }

  public static VehicleEntryModule_Companion_ProvideVehicleEntryViewModelFactory create(
      VehicleEntryModule.Companion module,
      Provider<FragmentActivity> activityProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new VehicleEntryModule_Companion_ProvideVehicleEntryViewModelFactory(
        module, activityProvider, factoryProvider);
  }

  /**
   * Static form that takes the companion explicitly, so it can be called without building this
   * factory; the null check is applied here for every path.
   */
  public static MviContract.MviViewModel<RefiVehicleViewIntent, RefiVehicleViewState>
      proxyProvideVehicleEntryViewModel(
          VehicleEntryModule.Companion instance,
          FragmentActivity activity,
          ViewModelProvider.Factory factory) {
    return Preconditions.checkNotNull(instance.provideVehicleEntryViewModel(activity, factory),
                                      "Cannot return null from a non-@Nullable @Provides method");
  }
}
