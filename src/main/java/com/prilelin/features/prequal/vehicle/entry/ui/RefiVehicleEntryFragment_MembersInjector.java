/*
 * Lets Dagger fill the view model and breadcrumb logger into a RefiVehicleEntryFragment, either
 * through injectMembers or through the static per-field helpers. The fragment's fields are
 * assigned directly, so they must stay non-private.
 */
package com.prilelin.features.prequal.vehicle.entry.ui;

import com.prilelin.analytics.breadcrumb.Logger;
import com.prilelin.features.prequal.vehicle.entry.data.RefiVehicleViewIntent;
import com.prilelin.features.prequal.vehicle.entry.data.RefiVehicleViewState;
import com.prilelin.mvi.MviContract.MviViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RefiVehicleEntryFragment_MembersInjector implements MembersInjector<RefiVehicleEntryFragment> {
   private final Provider<MviViewModel<RefiVehicleViewIntent, RefiVehicleViewState>> viewModelProvider;
   private final Provider<Logger> breadcrumberProvider;

   public RefiVehicleEntryFragment_MembersInjector(Provider<MviViewModel<RefiVehicleViewIntent, RefiVehicleViewState>> viewModelProvider, Provider<Logger> breadcrumberProvider) {
      this.viewModelProvider = viewModelProvider;
      this.breadcrumberProvider = breadcrumberProvider;
   }

   public static MembersInjector<RefiVehicleEntryFragment> create(Provider<MviViewModel<RefiVehicleViewIntent, RefiVehicleViewState>> viewModelProvider, Provider<Logger> breadcrumberProvider) {
      return new RefiVehicleEntryFragment_MembersInjector(viewModelProvider, breadcrumberProvider);
   }

   @Override
   public void injectMembers(RefiVehicleEntryFragment instance) {
      // Each injection pulls a fresh value from both providers, the view model first and then the
      // logger, so any scoping comes from the providers themselves.
      injectViewModel(instance, this.viewModelProvider.get());
      injectBreadcrumber(instance, this.breadcrumberProvider.get());
   }

   /**
    * Overwrites whatever view model the fragment already holds, and does no null check.
    */
   public static void injectViewModel(RefiVehicleEntryFragment instance, MviViewModel<RefiVehicleViewIntent, RefiVehicleViewState> viewModel) {
      instance.viewModel = viewModel;
   }

   /**
    * Used by injectMembers and callable alone when only the logger needs replacing.
    */
   public static void injectBreadcrumber(RefiVehicleEntryFragment instance, Logger breadcrumber) {
      instance.breadcrumber = breadcrumber;
   }
}
