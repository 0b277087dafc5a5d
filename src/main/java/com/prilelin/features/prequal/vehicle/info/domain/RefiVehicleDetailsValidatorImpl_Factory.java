/*
 * Supplies RefiVehicleDetailsValidatorImpl to Dagger. Because the validator has no dependencies,
 * one shared factory instance serves all callers.
 */
package com.prilelin.features.prequal.vehicle.info.domain;

import dagger.internal.Factory;

public final class RefiVehicleDetailsValidatorImpl_Factory implements Factory<RefiVehicleDetailsValidatorImpl> {
   private static final RefiVehicleDetailsValidatorImpl_Factory INSTANCE = new RefiVehicleDetailsValidatorImpl_Factory();

   @Override
   public RefiVehicleDetailsValidatorImpl get() {
      // Still creates a new validator on every call, even though the factory is shared.
      return new RefiVehicleDetailsValidatorImpl();
   }

   public static RefiVehicleDetailsValidatorImpl_Factory create() {
      return INSTANCE;
   }

   public static RefiVehicleDetailsValidatorImpl newRefiVehicleDetailsValidatorImpl() {
      return new RefiVehicleDetailsValidatorImpl();
   }
}
