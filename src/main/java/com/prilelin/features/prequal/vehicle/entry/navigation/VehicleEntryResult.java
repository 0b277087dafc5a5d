/*
 * Vehicle entry ends in one of two outcomes, Success or Cancel, and each is a single shared
 * instance. The private base constructor keeps other subclasses out, so callers can compare a
 * result against INSTANCE.
 */
package com.prilelin.features.prequal.vehicle.entry.navigation;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class VehicleEntryResult {

    public static final class Success extends VehicleEntryResult {
        public static final Success INSTANCE = new Success();

        private Success() {
            super();
        }
    }

    public static final class Cancel extends VehicleEntryResult {
        public static final Cancel INSTANCE = new Cancel();

        private Cancel() {
            super();
        }
    }

    private VehicleEntryResult() {
    }

    public VehicleEntryResult(DefaultConstructorMarker marker) {
        this();
    }
}
