package com.prilelin.util;

import android.app.ActivityManager;
import android.content.Context;

public class MemoryProfiles {

    /**
     * Determines which profile to use based on the artificial limit assigned by the manufacturer, not based on the
     * physical device's RAM available.
     *
     * @param context Context to get the ActivityManager from.
     * @return MemoryProfile
     */
    public static MemoryProfile getMemoryProfile(Context context) {

        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        // This is the per-app heap limit in MB, not the device's RAM.
        int memoryClassMB = am.getMemoryClass();

        MemoryProfile profile = MemoryProfile.MEMORY_PROFILE_STANDARD;
        // A limit of 128 MB or less counts as limited. For example, 128 is limited and 192 is
        // standard.
        if (memoryClassMB <= 128) {
            profile = MemoryProfile.MEMORY_PROFILE_LIMITED;
        }

        timber.log.Timber.d("Memory Limit: " + memoryClassMB + "MB (Memory Profile: " + profile.getName() + ")");
        return profile;
    }

    /**
     * Each call queries ActivityManager again and logs. Nothing is cached.
     */
    public static boolean isStandardProfile(Context context) {
        return getMemoryProfile(context).isStandard();
    }

    public static int getRecommendedThreads(Context ctx) {
        return isStandardProfile(ctx) ? 1 : 2;
    }
}
