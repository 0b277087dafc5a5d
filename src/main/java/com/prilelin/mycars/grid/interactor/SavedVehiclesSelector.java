/*
 * Function that returns a MyCars snapshot's saved vehicles, held as one shared INSTANCE.
 * VehicleSelectors exposes it as the saved-vehicles selector, which can be given to the grid
 * interactor as its mapper.
 */
package com.prilelin.mycars.grid.interactor;

import com.prilelin.repos.mycars.MyCars;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class SavedVehiclesSelector extends Lambda implements Function1 {

  public static final SavedVehiclesSelector INSTANCE;

  public List<MyCars.Vehicle2> select(MyCars myCars) {
    Intrinsics.checkParameterIsNotNull(myCars, "myCars");
    // The order of this list defines the positions a DeleteCars refers to.
    return myCars.getSaved();
  }

  SavedVehiclesSelector() {
    super(1);
  }

  @Override
  public Object invoke(Object myCars) {
    return this.select((MyCars) myCars);
  }

  static {
    SavedVehiclesSelector instance = new SavedVehiclesSelector();
    INSTANCE = instance;
  }
}
