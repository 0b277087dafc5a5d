/*
 * Serves the version name from AppConstants, "5.13.0", as a String factory. One stateless instance
 * is shared through getInstance().
 */
package com.prilelin.d.config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VersionNameProvider
    implements Factory<String>
{
    @Override
    public String get() {
        return provideVersionName();
    }

    public String provideVersionName() {
        return createVersionName();
    }

    private static final VersionNameProvider instance = new VersionNameProvider();
    public static VersionNameProvider getInstance() {
        return instance;
    }
    
    public static String createVersionName() {
        // AppConstants returns a literal here, so the null check never fires. The value passes
        // straight through.
        return Preconditions.checkNotNull(AppConstants.getVersionName(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
