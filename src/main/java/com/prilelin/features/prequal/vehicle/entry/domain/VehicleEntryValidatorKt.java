/*
 * This empty holder class has no members, so nothing in it runs.
 */
package com.prilelin.features.prequal.vehicle.entry.domain;

public final class VehicleEntryValidatorKt {}
