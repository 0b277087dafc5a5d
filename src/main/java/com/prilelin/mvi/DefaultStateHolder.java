/*
 * Concrete MviHelpers subclass whose no-argument constructor passes null to its superclass.
 */
package com.prilelin.mvi;

public class DefaultStateHolder extends MviHelpers {
    public DefaultStateHolder() {
        super(null);
    }

}
