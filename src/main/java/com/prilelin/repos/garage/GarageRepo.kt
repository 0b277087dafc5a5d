/*
 * Builds the user's garage from locally stored vehicle ids. getGarage fetches the garage from
 * GarageApi for those ids, then attachImages adds each vehicle's locally saved image. addVehicle
 * stores the new id and re-reads the whole garage. addImage only records the file's path, so the
 * image shows up on the next getGarage.
 */
package com.prilelin.repos.garage

import com.prilelin.api.apis.GarageApi
import com.prilelin.api.models.Garage
import com.prilelin.api.models.GarageVehicle
import com.prilelin.repos.vehicle2.ImagePathRepo
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.io.File
import javax.inject.Inject

class GarageRepo @Inject constructor(
    private val garageApi: GarageApi,
    private val idRepo: GarageIdStore,
    private val vehicleImageRepo: ImagePathRepo
) : GarageRepository {

    // Falls back to an empty garage on any error.
    override fun getGarage(): Single<Garage> {
        // Ids [3, 7] become the query "3,7". A failure at any step, including the id lookup or
        // image attachment, yields an empty Garage instead of an error.
        return idRepo.getIds()
            .map { ids -> ids.joinToString(",") }
            .flatMap { garageApi.getGarage(it) }
            .flatMap { attachImages(it) }
            .onErrorReturn { Garage() }
    }

    override fun addVehicle(vehicleId: Int, category: GarageVehicle.Category): Single<Garage> {
        return idRepo.addId(vehicleId)
            .flatMap { getGarage() }
    }

    override fun updateVehicleCategory(
        vehicleId: Int,
        category: GarageVehicle.Category
    ) = Completable.complete()

    override fun addImage(vehicleId: Int, image: File): Completable {
        return vehicleImageRepo.saveImagePath(vehicleId, image.path)
    }

    /**
     * Lookups run through flatMap, so the rebuilt collection follows the order in which they
     * finish; a vehicle whose lookup fails keeps its original entry.
     */
    private fun attachImages(garage: Garage): Single<Garage> {
        // Get the garage collection and attach images
        return Observable.fromIterable(garage.collection)
            .flatMap { garageVehicle ->
                vehicleImageRepo.getImagePath(garageVehicle.vehicleId)
                    .map { GarageVehicle.Image.fromPath(it) }
                    .map { image ->
                        with(garageVehicle) {
                            // The single local image becomes both the display image and the whole
                            // images list, replacing what the API returned.
                            copy(displayImage = image, images = listOf(image))
                        }
                    }
                    .onErrorReturnItem(garageVehicle)
                    .toObservable()
            }
            .toList()
            .map { vehiclesWithImages ->
                garage.copy(collection = vehiclesWithImages)
            }
    }
}
