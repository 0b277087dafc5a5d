/*
 * Holder class with no members, so it adds no behaviour of its own.
 */
package com.prilelin.features.prequal.vehicle.entry.presentation;

public final class RefiVehicleEntryViewModelImplKt {
}
