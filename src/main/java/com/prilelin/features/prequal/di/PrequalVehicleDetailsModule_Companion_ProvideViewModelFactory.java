/*
 * Delivers the refi vehicle details MviViewModel by calling provideViewModel on a
 * PrequalVehicleDetailsModule.Companion it holds directly, with the FragmentActivity and
 * ViewModelProvider.Factory coming from Providers. get() resolves both dependencies and passes
 * them, along with the companion, to the static proxy, which makes the call and checks for null.
 * It arrives at the same ViewModelProviders lookup as
 * PrequalVehicleDetailsModule_ProvideViewModelFactory, but goes through an explicit companion
 * rather than the static wrapper.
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

public final class PrequalVehicleDetailsModule_Companion_ProvideViewModelFactory
    implements Factory<MviContract.MviViewModel<RefiVehicleDetailsViewIntent, RefiVehicleDetailsViewState>> {
  /**
   * Held as an instance rather than a Provider because provideViewModel is an instance method of
   * the Companion.
   */
  private final PrequalVehicleDetailsModule.Companion module;

  private final Provider<FragmentActivity> activityProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public PrequalVehicleDetailsModule_Companion_ProvideViewModelFactory(
      PrequalVehicleDetailsModule.Companion module,
      Provider<FragmentActivity> activityProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public MviContract.MviViewModel<RefiVehicleDetailsViewIntent, RefiVehicleDetailsViewState> get() {
    // The activity is resolved before the factory, following argument order.
    return proxyProvideViewModel(module, activityProvider.get(), factoryProvider.get());
  }

  public static PrequalVehicleDetailsModule_Companion_ProvideViewModelFactory create(
      PrequalVehicleDetailsModule.Companion module,
      Provider<FragmentActivity> activityProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new PrequalVehicleDetailsModule_Companion_ProvideViewModelFactory(
        module, activityProvider, factoryProvider);
  }

  /**
   * Takes the companion as its first argument so that callers without this factory can still go
   * through the same null-checked path.
   */
  public static MviContract.MviViewModel<RefiVehicleDetailsViewIntent, RefiVehicleDetailsViewState>
      proxyProvideViewModel(
          PrequalVehicleDetailsModule.Companion instance,
          FragmentActivity activity,
          ViewModelProvider.Factory factory) {
    return Preconditions.checkNotNull(instance.provideViewModel(activity, factory),
                                      "Cannot return null from a non-@Nullable @Provides method");
  }
}
