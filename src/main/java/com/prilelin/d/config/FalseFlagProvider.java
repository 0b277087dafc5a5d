/*
 * Exposes AppConstants.getFalseFlag, which always returns false, as a boxed Boolean factory. The
 * class holds no state, and getInstance() hands back a single shared object.
 */
package com.prilelin.d.config;

import dagger.internal.Factory;

public final class FalseFlagProvider
    implements Factory<Boolean>
{
    @Override
    public Boolean get() {
        return provideFalseFlag();
    }

    public Boolean provideFalseFlag() {
        return createFalseFlag();
    }

    private static final FalseFlagProvider instance = new FalseFlagProvider();
    public static FalseFlagProvider getInstance() {
        return instance;
    }
    
    public static boolean createFalseFlag() {
        return AppConstants.getFalseFlag();
    }
}
