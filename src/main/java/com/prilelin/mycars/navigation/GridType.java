/*
 * Selects which two-up grid the router opens: saved or recently added cars.
 */
package com.prilelin.mycars.navigation;

public enum GridType {
  Saved,
  RecentlyAdded,
}
