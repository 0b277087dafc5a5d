/*
 * Stores one image path per vehicle: read as a Maybe, written and deleted as Completables.
 */
package com.prilelin.repos.vehicle2;

import io.reactivex.Completable;
import io.reactivex.Maybe;

public interface ImagePathRepo {
    Maybe<String> getImagePath(int vehicleId);

    Completable saveImagePath(int vehicleId, String path);

    Completable deleteImagePath(int vehicleId);
}
