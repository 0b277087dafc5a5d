/*
 * Receives commands from NavigationManager, one navigate call per delivered command.
 */
package com.prilelin.mvi.navigation;

public interface Navigator<NavCommand> {
    void navigate(NavCommand command);
}
