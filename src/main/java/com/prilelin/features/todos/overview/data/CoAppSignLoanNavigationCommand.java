/*
 * Defines the navigation commands for the co-applicant loan-signing flow, which a
 * NavigationManager is typed on in the use-case factory. Complete is the only command, a singleton
 * reached through INSTANCE.
 */
package com.prilelin.features.todos.overview.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class CoAppSignLoanNavigationCommand {
    private CoAppSignLoanNavigationCommand() {
    }

    public CoAppSignLoanNavigationCommand(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class Complete extends CoAppSignLoanNavigationCommand {
        public static final Complete INSTANCE = new Complete();

        private Complete() {
            super(null);
        }
    }
}
