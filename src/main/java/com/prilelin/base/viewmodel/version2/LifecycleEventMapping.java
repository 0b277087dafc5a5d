package com.prilelin.base.viewmodel.version2;

// Maps LifecycleEvent constants to the case indices used when switching over them.
public final class LifecycleEventMapping extends Object {
    /**
     * Indexed by ordinal. The four constants map to 1 through 4, and any constant added later
     * without an entry here maps to 0.
     */
    public static final int[] CASE_BY_LIFECYCLE_EVENT = new int[LifecycleEvent.values().length];

    static {
        CASE_BY_LIFECYCLE_EVENT[LifecycleEvent.Create.ordinal()] = 1;
        CASE_BY_LIFECYCLE_EVENT[LifecycleEvent.Attach.ordinal()] = 2;
        CASE_BY_LIFECYCLE_EVENT[LifecycleEvent.Detach.ordinal()] = 3;
        CASE_BY_LIFECYCLE_EVENT[LifecycleEvent.Dispose.ordinal()] = 4;
    }
}
