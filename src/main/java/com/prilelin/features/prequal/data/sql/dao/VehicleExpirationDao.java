/*
 * Declares storage of vehicle expiration entities: put one, read all as a list, or look one up by
 * string id as a Maybe.
 */
package com.prilelin.features.prequal.data.sql.dao;

import com.prilelin.features.prequal.data.sql.models.VehicleExpirationEntity;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

public interface VehicleExpirationDao {
    Single<List<VehicleExpirationEntity>> get();

    Maybe<VehicleExpirationEntity> getById(String id);

    void put(VehicleExpirationEntity vehicleExpirationEntity);
}
