/*
 * Builds the MVI view model for the My Cars grid, whose events are GridViewEvent and whose state
 * is a RefreshRecyclerViewState of MyCarsGridViewContent. get pulls one value from each of five
 * providers: the repository, the logger, the vehicle detail navigator, a mapper from MyCars to a
 * Vehicle2 list, and the GridType. It passes them in that order to
 * MyCarsGridModule.provideMyCarsTwoUpRefreshingViewModel. create and the static proxy let callers
 * build the factory, or call the module method, without holding an instance.
 */
package com.prilelin.features.main;

import com.prilelin.mvi.base.MviLogger;
import com.prilelin.mvi.MviContract.MviViewModel;
import com.prilelin.mycars.grid.view.GridViewEvent;
import com.prilelin.mycars.grid.view.MyCarsGridViewContent;
import com.prilelin.mycars.navigation.GridType;
import com.prilelin.mycars.navigation.VehicleDetailNavigator;
import com.prilelin.repos.mycars.MyCars;
import com.prilelin.repos.mycars.MyCars.Vehicle2;
import com.prilelin.repos.mycars.MyCarsRepository;
import com.prilelin.ui.widgets.list.refreshrecycler.RefreshRecyclerViewState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

public final class MyCarsGridModule_ProvideMyCarsTwoUpRefreshingViewModelFactory implements Factory<MviViewModel<GridViewEvent, RefreshRecyclerViewState<MyCarsGridViewContent>>> {
  private final Provider<MyCarsRepository> myCarsRepoProvider;

  private final Provider<MviLogger> loggerProvider;

  private final Provider<VehicleDetailNavigator> vdpNavigatorProvider;

  /**
   * Kotlin function value that maps a MyCars result to a List of Vehicle2, passed unchanged to the
   * module method.
   */
  private final Provider<Function1<MyCars, List<Vehicle2>>> mapperProvider;

  private final Provider<GridType> myCarsGridTypeProvider;

  public MyCarsGridModule_ProvideMyCarsTwoUpRefreshingViewModelFactory(
      Provider<MyCarsRepository> myCarsRepoProvider, Provider<MviLogger> loggerProvider,
      Provider<VehicleDetailNavigator> vdpNavigatorProvider,
      Provider<Function1<MyCars, List<Vehicle2>>> mapperProvider,
      Provider<GridType> myCarsGridTypeProvider) {
    this.myCarsRepoProvider = myCarsRepoProvider;
    this.loggerProvider = loggerProvider;
    this.vdpNavigatorProvider = vdpNavigatorProvider;
    this.mapperProvider = mapperProvider;
    this.myCarsGridTypeProvider = myCarsGridTypeProvider;
  }

  @Override
  public MviViewModel<GridViewEvent, RefreshRecyclerViewState<MyCarsGridViewContent>> get() {
    // Reads each provider again on every call, in declaration order, so whether the repository or
    // logger instances are shared depends on how those providers are scoped.
    return proxyProvideMyCarsTwoUpRefreshingViewModel(myCarsRepoProvider.get(), loggerProvider.get(), vdpNavigatorProvider.get(), mapperProvider.get(), myCarsGridTypeProvider.get());
  }

  public static MyCarsGridModule_ProvideMyCarsTwoUpRefreshingViewModelFactory create(
      Provider<MyCarsRepository> myCarsRepoProvider, Provider<MviLogger> loggerProvider,
      Provider<VehicleDetailNavigator> vdpNavigatorProvider,
      Provider<Function1<MyCars, List<Vehicle2>>> mapperProvider,
      Provider<GridType> myCarsGridTypeProvider) {
    return new MyCarsGridModule_ProvideMyCarsTwoUpRefreshingViewModelFactory(myCarsRepoProvider, loggerProvider, vdpNavigatorProvider, mapperProvider, myCarsGridTypeProvider);
  }

  /**
   * Static entry point that skips the providers, so callers that already hold concrete
   * dependencies get the same null-checked result.
   */
  public static MviViewModel<GridViewEvent, RefreshRecyclerViewState<MyCarsGridViewContent>> proxyProvideMyCarsTwoUpRefreshingViewModel(
      MyCarsRepository myCarsRepo, MviLogger logger, VehicleDetailNavigator vdpNavigator,
      Function1<MyCars, List<Vehicle2>> mapper, GridType myCarsGridType) {
    // A null from the module method fails here with NullPointerException instead of being returned
    // to the injector.
    return Preconditions.checkNotNull(MyCarsGridModule.provideMyCarsTwoUpRefreshingViewModel(myCarsRepo, logger, vdpNavigator, mapper, myCarsGridType), "Cannot return null from a non-@Nullable @Provides method");
  }
}
