/*
 * Callbacks that a NavigationManager calls, with its name, before it changes state, so the values
 * passed show the state before each change.
 */
package com.prilelin.mvi.navigation;

public interface NavigationLogger {
    void onAttached(String navigationManagerName, Navigator<?> navigator, Object pendingCommand);
    void onDetached(String navigationManagerName);
    void onCommandPosted(
            String navigationManagerName,
            Object command,
            Object pendingCommand,
            Navigator<?> attachedNavigator
    );
}
