package com.prilelin.mycars.navigation;

/** Navigates to the MyCars grids. */
public interface MyCarsNavigator {

  /**
   * Called by the router with Saved or RecentlyAdded.
   */
  void navigateTo2UpGrid(GridType gridType);
}
