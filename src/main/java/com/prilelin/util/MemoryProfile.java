/*
 * Two memory tiers, each with a lowercase name; any profile other than LIMITED counts as standard.
 */
package com.prilelin.util;

public enum MemoryProfile {

    MEMORY_PROFILE_LIMITED, MEMORY_PROFILE_STANDARD;


    public String getName() {
        switch (this) {
            case MEMORY_PROFILE_LIMITED:
                return "limited";
            case MEMORY_PROFILE_STANDARD:
                return "standard";
            // Needed so every path returns a value.
            default:
                return "unknown";
        }
    }

    public boolean isStandard() {
        return this != MEMORY_PROFILE_LIMITED;
    }
}
