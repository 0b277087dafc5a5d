/*
 * Holds fixed values as static methods that return literals: true, false, 168, "5.13.0" and
 * "android". Every call returns the same constant.
 */
package com.prilelin.d.config;

import javax.inject.Singleton;

public final class AppConstants
{
    @Singleton 
    public static final boolean getTrueFlag() {
        return true;
    }
    
    @Singleton 
    public static final boolean getFalseFlag() {
        return false;
    }
    
    @Singleton 
    public static final int getBuildNumber() {
        return 168;
    }
    
    @Singleton 
    public static final String getVersionName() {
        return "5.13.0";
    }
    
    @Singleton 
    public static final String getPlatform() {
        return "android";
    }
    
    /**
     * The private constructor leaves the shared instance below as the only object. The getters are
     * static and read no instance state.
     */
    private AppConstants() { }
    public static final AppConstants instance = new AppConstants();
}
