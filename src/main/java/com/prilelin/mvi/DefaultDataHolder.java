/*
 * Concrete MviUtils subclass whose no-argument constructor passes null to the superclass
 * constructor.
 */
package com.prilelin.mvi;

public class DefaultDataHolder extends MviUtils {
    public DefaultDataHolder() {
        super(null);
    }
}
