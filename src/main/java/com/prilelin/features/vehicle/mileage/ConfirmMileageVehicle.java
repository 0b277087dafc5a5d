/*
 * Qualifier marking the Vehicle provided from the confirm-mileage activity, kept at runtime.
 */
package com.prilelin.features.vehicle.mileage;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ConfirmMileageVehicle {
}
