/*
 * Empty final class; it declares no fields or methods of its own.
 */
package com.prilelin.features.prequal.vehicle.info.presentation;

public final class RefiVehicleDetailsViewModelKt {
}
