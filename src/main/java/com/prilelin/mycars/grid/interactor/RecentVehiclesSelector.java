/*
 * Function that returns a MyCars snapshot's recently added vehicles, held as one shared INSTANCE.
 * VehicleSelectors exposes it as the recent-vehicles selector, which can be given to the grid
 * interactor as its mapper.
 */
package com.prilelin.mycars.grid.interactor;

import com.prilelin.repos.mycars.MyCars;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class RecentVehiclesSelector extends Lambda implements Function1 {

  public static final RecentVehiclesSelector INSTANCE;

  public List<MyCars.Vehicle2> select(MyCars myCars) {
    Intrinsics.checkParameterIsNotNull(myCars, "myCars");
    return myCars.getRecentlyAdded();
  }

  RecentVehiclesSelector() {
    // 1 is this function's parameter count.
    super(1);
  }

  @Override
  public Object invoke(Object myCars) {
    return this.select((MyCars) myCars);
  }

  static {
    RecentVehiclesSelector instance = new RecentVehiclesSelector();
    INSTANCE = instance;
  }
}
