/*
 * Forwards garage calls to the injected GarageApi and shapes arguments on the way. Adding a
 * vehicle wraps the id and category in an AddVehicleRequest. An image File becomes a multipart
 * part through FileUtils. A category change sends the category's value rather than the enum
 * itself.
 */
package com.prilelin.repos.garage;

import com.prilelin.api.apis.GarageApi;
import com.prilelin.api.models.Garage;
import com.prilelin.api.models.GarageVehicle;
import com.prilelin.api.requests.garage.AddVehicleRequest;
import com.prilelin.api.utils.FileUtils;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.io.File;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class GarageRepositoryImpl implements GarageRepository {
    private final GarageApi garageApi;

    @Inject
    public GarageRepositoryImpl(final GarageApi garageApi) {
        Intrinsics.checkParameterIsNotNull(garageApi, "garageApi");
        this.garageApi = garageApi;
    }

    @Override
    public Single<Garage> getGarage() {
        return this.garageApi.getGarage();
    }

    @Override
    public Single<Garage> addVehicle(final int id, final GarageVehicle.Category category) {
        Intrinsics.checkParameterIsNotNull(category, "category");

        return this.garageApi.addVehicle(new AddVehicleRequest(id, category));
    }

    @Override
    public Completable addImage(final int vehicleId, final File image) {
        Intrinsics.checkParameterIsNotNull(image, "image");

        // The file is converted into a multipart part as soon as this method runs, not when the
        // Completable is subscribed.
        return this.garageApi.addImage(vehicleId, FileUtils.toImageMultipartBodyPart(image));
    }

    @Override
    public Completable updateVehicleCategory(final int id, final GarageVehicle.Category category) {
        Intrinsics.checkParameterIsNotNull(category, "category");

        // Only getValue() goes to the API, so the request carries the category's value form.
        return this.garageApi.updateVehicleCategory(id, category.getValue());
    }
}
