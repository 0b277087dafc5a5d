/*
 * NavigationLogger that writes each callback as an info line through Timber, tagged with the
 * manager's name. Each callback first sets the tag and then makes a single log call.
 */
package com.prilelin.mvi.navigation;

import timber.log.Timber;

public final class TimberNavigationLogger implements NavigationLogger {
    @Override
    public void onAttached(String navigationManagerName, Navigator<?> navigator, Object pendingCommand) {
        tagFor(navigationManagerName);
        // Both values are turned into text by string concatenation, so a null navigator or command
        // shows as null.
        Timber.i("Navigator attached: " + navigator + ", with pendingCommand: " + pendingCommand);
    }

    @Override
    public void onDetached(String navigationManagerName) {
        tagFor(navigationManagerName);
        Timber.i("Navigator detached.");
    }

    @Override
    public void onCommandPosted(String navigationManagerName, Object command, Object pendingCommand, Navigator<?> attachedNavigator) {
        tagFor(navigationManagerName);
        Timber.i("Command posted: " + command + ", pending command: " + pendingCommand + ", attachedNavigator: " + attachedNavigator);
    }

    // Sets the tag used by the next log call
    private Timber.Tree tagFor(String navManagerName) {
        // The tag is the name plus a suffix; for example, Main becomes MainNavigationManager.
        return Timber.tag(navManagerName + "NavigationManager");
    }
}
