/*
 * Each public method must run on the main thread and reports to the logger before it updates the
 * two mutable fields.
 */
package com.prilelin.mvi.navigation;

import com.prilelin.common.util.thread.ThreadsKt;

/**
 * Delivers navigation commands to the attached Navigator. While no Navigator is attached, the
 * latest posted command is kept and delivered as soon as a Navigator is attached.
 */
public final class NavigationManager<NavCommand> {

    private final String name;
    private final NavigationLogger logger;
    private NavCommand pendingCommand;
    private Navigator<NavCommand> attachedNavigator;

    public NavigationManager(String name, NavigationLogger logger) {
        this.name = name;
        this.logger = logger;
    }

    public void attach(Navigator<NavCommand> navigator) {
        ThreadsKt.assertMainThread();
        // Attaching a second time without detach throws IllegalArgumentException, and the new
        // navigator is not stored.
        boolean _assertion = attachedNavigator == null;
        if (!_assertion) {
            String message = "navigator (" + navigator + "), already attached.";
            throw new IllegalArgumentException(message.toString());
        } else {
            logger.onAttached(this.name, navigator, this.pendingCommand);
            attachedNavigator = navigator;
            // A null pending command means nothing is waiting, so no navigate call is made.
            if (pendingCommand != null) {
                deliverPendingCommand();
            }
        }
    }

    private void deliverPendingCommand() {
        NavCommand command = pendingCommand;
        // The command is cleared before navigate so it is not delivered again on a later attach.
        pendingCommand = null;

        attachedNavigator.navigate(command);
    }

    public void detach() {
        // Does not check that a navigator is attached; after this, posted commands are held again.
        ThreadsKt.assertMainThread();
        logger.onDetached(name);
        attachedNavigator = null;
    }

    public void postCommand(NavCommand command) {
        ThreadsKt.assertMainThread();
        logger.onCommandPosted(name, command, pendingCommand, attachedNavigator);
        if (attachedNavigator == null) {
            // Overwrites any earlier pending command: posting A and then B while detached delivers
            // only B on attach.
            pendingCommand = command;
        } else {
            attachedNavigator.navigate(command);
        }
    }
}
