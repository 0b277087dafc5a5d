/*
 * This Dagger factory builds the validator, which has no dependencies. Create always returns the
 * one shared factory, but get and the static builder each make a new validator on every call.
 */
package com.prilelin.features.prequal.vehicle.entry.domain;

import dagger.internal.Factory;

public final class VehicleEntryValidatorImpl_Factory implements Factory<VehicleEntryValidatorImpl> {
    private static final VehicleEntryValidatorImpl_Factory INSTANCE = new VehicleEntryValidatorImpl_Factory();

    @Override
    public VehicleEntryValidatorImpl get() {
        return new VehicleEntryValidatorImpl();
    }

    public static VehicleEntryValidatorImpl_Factory create() {
        return INSTANCE;
    }

    public static VehicleEntryValidatorImpl newVehicleEntryValidatorImpl() {
        return new VehicleEntryValidatorImpl();
    }
}
