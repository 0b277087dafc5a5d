/*
 * Hands out the saved and recent selectors typed as Function1 from MyCars to a vehicle list. This
 * is the mapper type MyCarsGridInteractor's constructor takes, so choosing one of these getters
 * decides which list a grid shows and deletes from.
 */
package com.prilelin.mycars.grid.interactor;

import com.prilelin.repos.mycars.MyCars;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class VehicleSelectors {

  public static final VehicleSelectors INSTANCE;


  public final Function1<MyCars, List<MyCars.Vehicle2>> getSavedVehiclesSelector() {
    return savedVehiclesSelector;
  }

  public final Function1<MyCars, List<MyCars.Vehicle2>> getRecentVehiclesSelector() {
    return recentVehiclesSelector;
  }

  private VehicleSelectors() {
  }

  /**
   * These casts give the raw singleton functions their typed form; both getters return these same
   * shared objects.
   */
  private static final Function1<MyCars, List<MyCars.Vehicle2>> savedVehiclesSelector = (Function1<MyCars, List<MyCars.Vehicle2>>)(SavedVehiclesSelector.INSTANCE);
  private static final Function1<MyCars, List<MyCars.Vehicle2>> recentVehiclesSelector = (Function1<MyCars, List<MyCars.Vehicle2>>)(RecentVehiclesSelector.INSTANCE);

  static {
    VehicleSelectors instance = new VehicleSelectors();
    INSTANCE = instance;
  }
}
