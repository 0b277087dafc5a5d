/*
 * Declares AddVehicleActivityViewModel as the source of AddVehicleViewModel through an abstract
 * provider method.
 */
package com.prilelin.features.addcar;

public abstract class AddVehicleBindingsModule {
    public abstract AddVehicleViewModel provideViewModel(AddVehicleActivityViewModel addVehicleActivityViewModel);
}
