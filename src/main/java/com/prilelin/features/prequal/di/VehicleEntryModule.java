/*
 * Describes the wiring for the refi vehicle entry screen: the view model implementation exposed as
 * a lifecycle ViewModel, the use case implementation exposed as VehicleEntryUseCase, and the
 * fragment contribution. The static provideVehicleEntryViewModel forwards to the single Companion,
 * which fetches RefiVehicleEntryViewModelImpl from a ViewModelProvider scoped to the
 * FragmentActivity, and the two view model factories later in the document reach it either through
 * this wrapper or through the Companion.
 */
package com.prilelin.features.prequal.di;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.support.v4.app.FragmentActivity;

import com.prilelin.features.prequal.vehicle.entry.data.RefiVehicleViewIntent;
import com.prilelin.features.prequal.vehicle.entry.data.RefiVehicleViewState;
import com.prilelin.features.prequal.vehicle.entry.domain.VehicleEntryUseCase;
import com.prilelin.features.prequal.vehicle.entry.domain.VehicleEntryUseCaseImpl;
import com.prilelin.features.prequal.vehicle.entry.presentation.RefiVehicleEntryViewModelImpl;
import com.prilelin.features.prequal.vehicle.entry.ui.RefiVehicleEntryFragment;
import com.prilelin.mvi.MviContract;

public abstract class VehicleEntryModule {
  /**
   * The one Companion instance, guaranteed by its private constructor and referenced by the static
   * wrapper.
   */
  public static final Companion Companion = new Companion();

  public abstract ViewModel bindVehicleEntryViewModel(RefiVehicleEntryViewModelImpl viewModel);

  // Static entry point that delegates to the companion instance.
  public static final MviContract.MviViewModel<RefiVehicleViewIntent, RefiVehicleViewState> provideVehicleEntryViewModel(
      FragmentActivity activity,
      ViewModelProvider.Factory factory) {
    return Companion.provideVehicleEntryViewModel(activity, factory);
  }

  /**
   * This binding is the VehicleEntryUseCase that PrequalModule_ProvideSnapListenerFactory takes in
   * to build the SnapListener.
   */
  public abstract VehicleEntryUseCase bindVehicleEntryUseCase(VehicleEntryUseCaseImpl useCase);

  /**
   * Its injector types are declared in VehicleEntryModule_ContributeRefiVehicleEntryFragment.
   */
  public abstract RefiVehicleEntryFragment contributeRefiVehicleEntryFragment();

  public static final class Companion {
    private Companion() {}

    public final MviContract.MviViewModel<RefiVehicleViewIntent, RefiVehicleViewState> provideVehicleEntryViewModel(
        FragmentActivity activity,
        ViewModelProvider.Factory factory) {
      // Returns the instance already held for this activity if there is one, otherwise creates it
      // with the given factory.
      return ViewModelProviders.of(activity, factory).get(RefiVehicleEntryViewModelImpl.class);
    }
  }
}
