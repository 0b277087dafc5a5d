/*
 * Fills the two injected fields of CoAppSignLoanAgreementActivity, its MVI view model and its
 * navigation manager, from Dagger providers. A component builds one injector through create or the
 * constructor, then calls injectMembers on each activity instance. The static inject methods let a
 * caller set a single field directly with a value it already holds. The injector keeps only the
 * two providers and no per-activity state.
 */
package com.prilelin.features.todos.overview.ui;

import com.prilelin.features.prequal.user.info.models.LCEState;
import com.prilelin.features.todos.overview.data.CoAppSignLoanContent;
import com.prilelin.features.todos.overview.data.CoAppSignLoanException;
import com.prilelin.features.todos.overview.data.CoAppSignLoanIntent;
import com.prilelin.features.todos.overview.data.CoAppSignLoanNavigationCommand;
import com.prilelin.mvi.MviContract.MviViewModel;
import com.prilelin.mvi.navigation.NavigationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoAppSignLoanAgreementActivity_MembersInjector implements MembersInjector<CoAppSignLoanAgreementActivity> {
  private final Provider<MviViewModel<CoAppSignLoanIntent, LCEState<CoAppSignLoanContent, CoAppSignLoanException>>>
      viewModelProvider;

  private final Provider<NavigationManager<CoAppSignLoanNavigationCommand>>
      navigationManagerProvider;

  public CoAppSignLoanAgreementActivity_MembersInjector(
      Provider<MviViewModel<CoAppSignLoanIntent, LCEState<CoAppSignLoanContent, CoAppSignLoanException>>>
          viewModelProvider,
      Provider<NavigationManager<CoAppSignLoanNavigationCommand>> navigationManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.navigationManagerProvider = navigationManagerProvider;
  }

  public static MembersInjector<CoAppSignLoanAgreementActivity> create(
      Provider<MviViewModel<CoAppSignLoanIntent, LCEState<CoAppSignLoanContent, CoAppSignLoanException>>>
          viewModelProvider,
      Provider<NavigationManager<CoAppSignLoanNavigationCommand>> navigationManagerProvider) {
    return new CoAppSignLoanAgreementActivity_MembersInjector(
        viewModelProvider, navigationManagerProvider);
  }

  @Override
  public void injectMembers(CoAppSignLoanAgreementActivity instance) {
    // Each call asks both providers for a value, so whether two activities share a view model
    // depends on how the providers are scoped; the view model is set before the navigation
    // manager.
    injectViewModel(instance, viewModelProvider.get());
    injectNavigationManager(instance, navigationManagerProvider.get());
  }

  /**
   * Writes the field directly, so the activity's viewModel field must be reachable from this
   * package; the value is not checked for null.
   */
  public static void injectViewModel(
      CoAppSignLoanAgreementActivity instance,
      MviViewModel<CoAppSignLoanIntent, LCEState<CoAppSignLoanContent, CoAppSignLoanException>> viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectNavigationManager(
      CoAppSignLoanAgreementActivity instance,
      NavigationManager<CoAppSignLoanNavigationCommand> navigationManager) {
    instance.navigationManager = navigationManager;
  }
}
