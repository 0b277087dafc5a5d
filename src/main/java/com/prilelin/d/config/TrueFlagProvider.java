/*
 * Exposes AppConstants.getTrueFlag, which always returns true, as a boxed Boolean factory. Since
 * there is no state, getInstance() shares one object.
 */
package com.prilelin.d.config;

import dagger.internal.Factory;

public final class TrueFlagProvider
    implements Factory<Boolean>
{
    @Override
    public Boolean get() {
        return provideTrueFlag();
    }

    public Boolean provideTrueFlag() {
        return createTrueFlag();
    }

    private static final TrueFlagProvider instance = new TrueFlagProvider();
    public static TrueFlagProvider getInstance() {
        return instance;
    }
    
    public static boolean createTrueFlag() {
        return AppConstants.getTrueFlag();
    }
}
