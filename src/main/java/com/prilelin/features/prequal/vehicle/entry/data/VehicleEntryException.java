/*
 * These are the error kinds for vehicle entry, and the validator gathers several of them into one
 * set.
 */
package com.prilelin.features.prequal.vehicle.entry.data;

public enum VehicleEntryException {
    VehicleNotFound,
    NoStateSelected,
    InvalidEntry,
    UnansweredOwnership,
    UnansweredOwnerCount,
    MustBeRegisteredOwner
}
