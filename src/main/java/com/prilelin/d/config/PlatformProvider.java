/*
 * Serves the platform string from AppConstants, "android", as a String factory. getInstance()
 * returns one stateless shared instance.
 */
package com.prilelin.d.config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlatformProvider
    implements Factory<String>
{
    @Override
    public String get() {
        return providePlatform();
    }

    public String providePlatform() {
        return createPlatform();
    }

    private static final PlatformProvider instance = new PlatformProvider();
    public static PlatformProvider getInstance() {
        return instance;
    }
    
    public static String createPlatform() {
        // The constant is a string literal and is never null, so this check only passes the value
        // through.
        return Preconditions.checkNotNull(AppConstants.getPlatform(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
