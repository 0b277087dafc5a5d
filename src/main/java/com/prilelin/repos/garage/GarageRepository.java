/*
 * Declares garage calls: fetch the Garage, add a vehicle with a category, upload a vehicle image
 * file, and change a vehicle's category.
 */
package com.prilelin.repos.garage;

import com.prilelin.api.models.Garage;
import com.prilelin.api.models.GarageVehicle;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.io.File;

public interface GarageRepository {

    Single<Garage> getGarage();

    Single<Garage> addVehicle(final int id, final GarageVehicle.Category category);

    Completable addImage(final int vehicleId, final File image);

    Completable updateVehicleCategory(final int id, final GarageVehicle.Category category);
}
