/*
 * Looks up a vehicle by VIN or by plate and state, adds it to the garage in the collection
 * category, and can upload an image file to a garage entry. Lookups come from VehicleManager as
 * RxJava 1 results and are converted to RxJava 2 Singles. Each successful lookup is chained
 * straight into addVehicleToGarage, so a caller of either getVehicle overload receives the vehicle
 * only after the garage add succeeds.
 */
package com.prilelin.features.addcar;

import com.prilelin.api.models.Garage;
import com.prilelin.api.models.GarageVehicle;
import com.prilelin.api.models.Vehicle;
import com.prilelin.domain.managers.vehicle.VehicleManager;
import com.prilelin.repos.garage.GarageRepository;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class AddCarManager {
    private final GarageRepository garageRepo;
    private final VehicleManager vehicleActions;

    public AddCarManager(GarageRepository garageRepo, VehicleManager vehicleActions) {
        Intrinsics.checkParameterIsNotNull(garageRepo, "garageRepo");
        Intrinsics.checkParameterIsNotNull(vehicleActions, "vehicleActions");
        this.garageRepo = garageRepo;
        this.vehicleActions = vehicleActions;
    }

    public final Single<Vehicle> getVehicle(String vin) {
        Intrinsics.checkParameterIsNotNull(vin, "vin");
        // flatMap runs the garage add only after a successful lookup. A lookup error passes
        // through unchanged, so no garage add is attempted.
        Single vehicleSingle = RxJavaInterop.toV2Single(this.vehicleActions.getVehicleByVin(vin).toSingle()).flatMap(new Function<Vehicle, Single<Vehicle>>() {
            @Override
            public Single<Vehicle> apply(Vehicle it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return addVehicleToGarage(it);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(vehicleSingle, "RxJavaInterop.toV2Single….addVehicleToGarage(it) }");
        return vehicleSingle;
    }

    public final Single<Vehicle> getVehicle(String plate, String state) {
        Intrinsics.checkParameterIsNotNull(plate, "plate");
        Intrinsics.checkParameterIsNotNull(state, "state");
        Single vehicleSingle = RxJavaInterop.toV2Single(this.vehicleActions.getVehicleByPlate(plate, state).toSingle()).flatMap(new Function<Vehicle, Single<Vehicle>>() {
            @Override
            public Single<Vehicle> apply(Vehicle it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return addVehicleToGarage(it);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(vehicleSingle, "RxJavaInterop.toV2Single….addVehicleToGarage(it) }");
        return vehicleSingle;
    }

    public final Completable uploadImageToGarageEntry(int vehicleId, String path) {
        Intrinsics.checkParameterIsNotNull(path, "path");
        // The path is wrapped in a File exactly as given, and no existence check happens here.
        return this.garageRepo.addImage(vehicleId, new File(path));
    }

    private final Single<Vehicle> addVehicleToGarage(final Vehicle vehicle) {
        // The Garage returned by the repository is discarded and the original vehicle is emitted
        // instead. Callers therefore see the looked-up vehicle, not the garage state.
        Single addedVehicle = this.garageRepo.addVehicle(vehicle.getId(), GarageVehicle.Category.Collection).map(new Function<Garage, Vehicle>() {
            @Override
            public Vehicle apply(Garage it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return vehicle;
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(addedVehicle, "garageRepo.addVehicle(ve…n)\n      .map { vehicle }");
        return addedVehicle;
    }
}
