/*
 * Receives the router's three outcomes per command: queued, dropped, delivered.
 */
package com.prilelin.mvi.navigation2;

public interface NavigationLogger<C> {

  void logPending(C command);

  void logIgnored(C command);

  void logNavigating(C command);
}
