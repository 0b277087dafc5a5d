package com.prilelin.mvi.navigation2;

import c.a.a_2;

/**
 * One message per event, built from the command's toString, with no further arguments.
 */
public final class LoggingNavigationLogger<C> implements NavigationLogger<C> {

  @Override
  public void logPending(C command) {
    a_2.a("Navigation command pending: " + command, new Object[0]);
  }

  @Override
  public void logIgnored(C command) {
    a_2.a("Navigation command ignored: " + command, new Object[0]);
  }

  @Override
  public void logNavigating(C command) {
    a_2.a("Navigating now: " + command, new Object[0]);
  }
}
