package com.prilelin.base.viewmodel.version2;

// Maps LifecycleEvent constants to the case indices used when switching over them.
public final class LifecycleEventMapping extends Object {
    /**
     * Indexed by ordinal. The four constants map to 1 through 4, and any constant added later
     * without an entry here maps to 0.
     */
    public static final int[] $SwitchMap$com$blinker$base$viewmodel$version2$LifecycleEvent = new int[LifecycleEvent.values().length];

    static {
        $SwitchMap$com$blinker$base$viewmodel$version2$LifecycleEvent[LifecycleEvent.Create.ordinal()] = 1;
        $SwitchMap$com$blinker$base$viewmodel$version2$LifecycleEvent[LifecycleEvent.Attach.ordinal()] = 2;
        $SwitchMap$com$blinker$base$viewmodel$version2$LifecycleEvent[LifecycleEvent.Detach.ordinal()] = 3;
        $SwitchMap$com$blinker$base$viewmodel$version2$LifecycleEvent[LifecycleEvent.Dispose.ordinal()] = 4;
    }
}
