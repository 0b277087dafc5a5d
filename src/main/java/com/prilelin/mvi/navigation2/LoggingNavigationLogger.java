/*
 * Reports each routing outcome for a navigation command (queued, dropped or delivered) as a
 * verbose Timber line built from the command's toString.
 */
package com.prilelin.mvi.navigation2;

import timber.log.Timber;

public final class LoggingNavigationLogger<C> implements NavigationLogger<C> {

  @Override
  public void logPending(C command) {
    Timber.v("Navigation command pending: " + command);
  }

  @Override
  public void logIgnored(C command) {
    Timber.v("Navigation command ignored: " + command);
  }

  @Override
  public void logNavigating(C command) {
    Timber.v("Navigating now: " + command);
  }
}
