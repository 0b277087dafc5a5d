/*
 * Supplies the vehicle entry MviViewModel through the static
 * VehicleEntryModule.provideVehicleEntryViewModel, holding only Providers for the FragmentActivity
 * and the ViewModelProvider.Factory. get() resolves both and passes them to the static proxy,
 * which calls the wrapper and checks for null. The wrapper forwards to the Companion, so this
 * factory and the Companion variant yield the same activity-scoped instance.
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

public final class VehicleEntryModule_ProvideVehicleEntryViewModelFactory
    implements Factory<MviContract.MviViewModel<RefiVehicleViewIntent, RefiVehicleViewState>> {
  /**
   * Resolved on each get(), and the activity it returns determines which view model store is used.
   */
  private final Provider<FragmentActivity> activityProvider;

  /**
   * Consulted only when the activity does not yet hold a RefiVehicleEntryViewModelImpl.
   */
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public VehicleEntryModule_ProvideVehicleEntryViewModelFactory(
      Provider<FragmentActivity> activityProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.activityProvider = activityProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public MviContract.MviViewModel<RefiVehicleViewIntent, RefiVehicleViewState> get() {
    return proxyProvideVehicleEntryViewModel(activityProvider.get(), factoryProvider.get());
  }

  public static VehicleEntryModule_ProvideVehicleEntryViewModelFactory create(
      Provider<FragmentActivity> activityProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new VehicleEntryModule_ProvideVehicleEntryViewModelFactory(
        activityProvider, factoryProvider);
  }

  public static MviContract.MviViewModel<RefiVehicleViewIntent, RefiVehicleViewState>
      proxyProvideVehicleEntryViewModel(
          FragmentActivity activity,
          ViewModelProvider.Factory factory) {
    // A null from the module is turned into a NullPointerException with this message rather than
    // being injected.
    return Preconditions.checkNotNull(VehicleEntryModule.provideVehicleEntryViewModel(activity, factory),
                                      "Cannot return null from a non-@Nullable @Provides method");
  }
}
