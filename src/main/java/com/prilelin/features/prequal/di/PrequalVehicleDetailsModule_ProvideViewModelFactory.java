/*
 * Supplies the refi vehicle details MviViewModel by way of the static
 * PrequalVehicleDetailsModule.provideViewModel, so unlike the Companion variant it holds no module
 * instance. get() resolves the FragmentActivity and the ViewModelProvider.Factory and passes them
 * to the static proxy. The static wrapper forwards to Companion.provideViewModel, so both variants
 * share the same activity-scoped view model lookup.
 */
package com.prilelin.features.prequal.di;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.FragmentActivity;

import com.prilelin.features.prequal.vehicle.info.data.RefiVehicleDetailsViewIntent;
import com.prilelin.features.prequal.vehicle.info.data.RefiVehicleDetailsViewState;
import com.prilelin.mvi.MviContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrequalVehicleDetailsModule_ProvideViewModelFactory
    implements Factory<MviContract.MviViewModel<RefiVehicleDetailsViewIntent, RefiVehicleDetailsViewState>> {
  /**
   * Read again on every get(), so the activity that scopes the view model is whichever one the
   * Provider returns at that moment.
   */
  private final Provider<FragmentActivity> activityProvider;

  /**
   * Factory that ViewModelProviders uses to build RefiVehicleDetailsViewModelImpl the first time
   * the activity requests it.
   */
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public PrequalVehicleDetailsModule_ProvideViewModelFactory(
      Provider<FragmentActivity> activityProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.activityProvider = activityProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public MviContract.MviViewModel<RefiVehicleDetailsViewIntent, RefiVehicleDetailsViewState> get() {
    return proxyProvideViewModel(activityProvider.get(), factoryProvider.get());
  }

  public static PrequalVehicleDetailsModule_ProvideViewModelFactory create(
      Provider<FragmentActivity> activityProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new PrequalVehicleDetailsModule_ProvideViewModelFactory(
        activityProvider, factoryProvider);
  }

  public static MviContract.MviViewModel<RefiVehicleDetailsViewIntent, RefiVehicleDetailsViewState>
      proxyProvideViewModel(
          FragmentActivity activity,
          ViewModelProvider.Factory factory) {
    // The result is the existing activity-scoped instance when one exists; a null from the module
    // becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(PrequalVehicleDetailsModule.provideViewModel(activity, factory),
                                      "Cannot return null from a non-@Nullable @Provides method");
  }
}
