/*
 * Injects the view model into the refinance vehicle details fragment by writing its field directly
 * from a provider.
 */
package com.prilelin.features.prequal.vehicle.info.ui;

import com.prilelin.features.prequal.vehicle.info.data.RefiVehicleDetailsViewIntent;
import com.prilelin.features.prequal.vehicle.info.data.RefiVehicleDetailsViewState;
import com.prilelin.mvi.MviContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RefiVehicleDetailsFragment_MembersInjector implements MembersInjector<RefiVehicleDetailsFragment> {
  private final Provider<MviContract.MviViewModel<RefiVehicleDetailsViewIntent, RefiVehicleDetailsViewState>> viewModelProvider;

  public RefiVehicleDetailsFragment_MembersInjector(
      Provider<MviContract.MviViewModel<RefiVehicleDetailsViewIntent, RefiVehicleDetailsViewState>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<RefiVehicleDetailsFragment> create(
      Provider<MviContract.MviViewModel<RefiVehicleDetailsViewIntent, RefiVehicleDetailsViewState>> viewModelProvider) {
    return new RefiVehicleDetailsFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(RefiVehicleDetailsFragment instance) {
    // Reads the provider once per injection, so injecting the same fragment twice may replace its
    // view model with a different instance.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(RefiVehicleDetailsFragment instance,
      MviContract.MviViewModel<RefiVehicleDetailsViewIntent, RefiVehicleDetailsViewState> viewModel) {
    // Plain field assignment from this package means the field must not be private; making it
    // private would stop this compiling.
    instance.viewModel = viewModel;
  }
}
