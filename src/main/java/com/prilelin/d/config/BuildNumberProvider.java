/*
 * Hands out the value of AppConstants.getBuildNumber, boxed as an Integer, through Dagger's
 * Factory interface. The class has no state, so getInstance() returns one shared object.
 */
package com.prilelin.d.config;

import dagger.internal.Factory;

public final class BuildNumberProvider
    implements Factory<Integer>
{
    @Override
    public Integer get() {
        return provideBuildNumber();
    }

    public Integer provideBuildNumber() {
        return createBuildNumber();
    }

    private static final BuildNumberProvider instance = new BuildNumberProvider();
    public static BuildNumberProvider getInstance() {
        return instance;
    }
    
    /**
     * This returns the primitive int. Boxing happens in provideBuildNumber.
     */
    public static int createBuildNumber() {
        return AppConstants.getBuildNumber();
    }
}
