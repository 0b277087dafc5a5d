/*
 * Declares an empty final class with no fields or methods.
 */
package com.prilelin.features.prequal.vehicle.info.domain;

public final class RefiVehicleDetailsUseCaseKt {
}
