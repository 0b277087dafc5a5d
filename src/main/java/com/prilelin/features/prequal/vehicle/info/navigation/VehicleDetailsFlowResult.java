/*
 * Possible outcomes that the vehicle details step reports back to its starter.
 */
package com.prilelin.features.prequal.vehicle.info.navigation;

public enum VehicleDetailsFlowResult {
    Success,
    OwnershipFailure,
    Cancel
}
