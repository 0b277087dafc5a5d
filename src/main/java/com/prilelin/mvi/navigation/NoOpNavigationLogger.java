/*
 * NavigationLogger whose three callbacks do nothing, so a NavigationManager can be built with
 * logging turned off while it still calls its logger on each change.
 */
package com.prilelin.mvi.navigation;

public final class NoOpNavigationLogger implements NavigationLogger {
    @Override
    public void onAttached(String navigationManagerName, Navigator<?> navigator, Object pendingCommand) {
        // no op
    }

    @Override
    public void onDetached(String navigationManagerName) {
        // no op
    }

    @Override
    public void onCommandPosted(String navigationManagerName, Object command, Object pendingCommand, Navigator<?> attachedNavigator) {
        // no op
    }
}
