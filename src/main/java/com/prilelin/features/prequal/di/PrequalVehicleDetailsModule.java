/*
 * Declares how the refi vehicle details screen obtains its view model, its use case and its
 * fragment. The abstract methods pair implementation types with the interfaces callers request,
 * while the static provideViewModel forwards to the single Companion, which fetches
 * RefiVehicleDetailsViewModelImpl from a ViewModelProvider scoped to the FragmentActivity. The
 * factories further down the document call into either the static method or the Companion.
 */
package com.prilelin.features.prequal.di;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.support.v4.app.FragmentActivity;

import com.prilelin.features.prequal.vehicle.info.data.RefiVehicleDetailsRequest;
import com.prilelin.features.prequal.vehicle.info.data.RefiVehicleDetailsResult;
import com.prilelin.features.prequal.vehicle.info.data.RefiVehicleDetailsViewIntent;
import com.prilelin.features.prequal.vehicle.info.data.RefiVehicleDetailsViewState;
import com.prilelin.features.prequal.vehicle.info.domain.RefiVehicleDetailsUseCaseImpl;
import com.prilelin.features.prequal.vehicle.info.presentation.RefiVehicleDetailsViewModelImpl;
import com.prilelin.features.prequal.vehicle.info.ui.RefiVehicleDetailsFragment;
import com.prilelin.mvi.MviContract;

public abstract class PrequalVehicleDetailsModule {
  /**
   * The only Companion instance, since its constructor is private; both the static wrapper and the
   * Companion factory route through it.
   */
  public static final Companion Companion = new Companion();

  // Static entry point that delegates to the companion instance.
  public static final MviContract.MviViewModel<RefiVehicleDetailsViewIntent, RefiVehicleDetailsViewState> provideViewModel(
      FragmentActivity activity,
      ViewModelProvider.Factory factory) {
    return Companion.provideViewModel(activity, factory);
  }

  /**
   * Takes the concrete RefiVehicleDetailsViewModelImpl and exposes it as a lifecycle ViewModel.
   */
  public abstract ViewModel provideRefiVehicleDetailsViewModel(
      RefiVehicleDetailsViewModelImpl viewModel);

  /**
   * PrequalVehicleDetailsModule_ContributeRefiVehicleDetailsFragment holds the injector types for
   * this fragment.
   */
  public abstract RefiVehicleDetailsFragment contributeRefiVehicleDetailsFragment();

  /**
   * The return type is written fully qualified because the simple name ViewModel already means the
   * lifecycle class imported above; the two are unrelated types.
   */
  public abstract com.prilelin.mvi.base.ViewModel<RefiVehicleDetailsResult, RefiVehicleDetailsRequest> provideVehicleDetailsUseCase(
      RefiVehicleDetailsUseCaseImpl useCase);

  public static final class Companion {
    private Companion() {}

    public final MviContract.MviViewModel<RefiVehicleDetailsViewIntent, RefiVehicleDetailsViewState> provideViewModel(
        FragmentActivity activity,
        ViewModelProvider.Factory factory) {
      // The view model is scoped to the activity, so later requests from that activity get the
      // same instance; the factory is used only when none exists yet.
      return ViewModelProviders.of(activity, factory).get(RefiVehicleDetailsViewModelImpl.class);
    }
  }
}
