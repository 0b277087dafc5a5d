/*
 * Declares four lifecycle events; their ordinals index the case table in LifecycleEventMapping.
 */
package com.prilelin.base.viewmodel.version2;

public enum LifecycleEvent {
    Create,
    Attach,
    Detach,
    Dispose
}
