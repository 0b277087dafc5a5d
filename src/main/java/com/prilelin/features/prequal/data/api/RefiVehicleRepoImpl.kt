/*
 * Keeps the most recently loaded or stored vehicle in a BehaviorRelay and serves it through RxJava
 * 2 streams. A read by id uses that cached vehicle only when its id matches, and otherwise calls
 * VehicleApi. A lookup by VIN or plate caches the fetched vehicle and adds it to the garage. An
 * update caches the server's response and resets expiry. Reads by id and of the cached vehicle
 * pass through the expiration check, and every chain subscribes on the injected ioScheduler.
 */
package com.prilelin.features.prequal.data.api

import com.prilelin.api.apis.VehicleApi
import com.prilelin.api.models.GarageVehicle
import com.prilelin.api.models.Garage
import com.prilelin.api.models.Vehicle
import com.prilelin.api.requests.vehicle.VehicleUpdateRequest
import com.prilelin.api.responses.VerifyOwnershipResponse
import com.prilelin.features.prequal.data.sql.dao.PrequalDao
import com.prilelin.features.prequal.data.sql.models.PrequalEntity
import com.prilelin.features.prequal.vehicle.info.domain.VehicleExpirationUseCase
import com.prilelin.repos.garage.GarageRepository
import com.prilelin.util.IdFormatter
import com.prilelin.util.events.MaybeUtils
import com.jakewharton.rxrelay2.BehaviorRelay
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.functions.Action
import javax.inject.Inject

class RefiVehicleRepoImpl @Inject constructor(
        private val vehicleApi: VehicleApi,
        private val garageRepo: GarageRepository,
        private val prequalDao: PrequalDao,
        private val vehicleExpirationUseCase: VehicleExpirationUseCase,
        private val ioScheduler: Scheduler
) : RefiVehicleRepo {

    /**
     * Holds only the latest vehicle and is empty until the first accept, which is why reads wrap
     * its value in a Maybe.
     */
    private val vehicleRelay: BehaviorRelay<Vehicle> = BehaviorRelay.create()

    override fun getExisting(): Maybe<Vehicle> {
        // Never calls the API: if nothing is cached, the result completes empty.
        return MaybeUtils.INSTANCE.toMaybe(vehicleRelay.value)
                .flatMapSingleElement(::applyExpirationChanges)
                .subscribeOn(ioScheduler)
    }

    /**
     * A cached vehicle with id 7 answers get(7), while get(8) misses and falls back to the API;
     * singleOrError fails unless the API emits exactly one item.
     */
    override fun get(id: Int): Single<Vehicle> {
        return MaybeUtils.INSTANCE.toMaybe(vehicleRelay.value)
                .flatMap { filterSameVehicle(id, it) }
                .switchIfEmpty(RxJavaInterop.toV2Observable(vehicleApi.getVehicle(id))
                        .singleOrError())
                .flatMap(::applyExpirationChanges)
                .subscribeOn(ioScheduler)
    }

    override fun get(vin: String): Single<Vehicle> {
        return RxJavaInterop.toV2Observable(vehicleApi.getVehicle(vin))
                .singleOrError()
                .flatMap {
                    // The cache is updated before the garage call, so it holds the new vehicle
                    // even while that call is running.
                    vehicleRelay.accept(it)
                    addToGarage(it.id).andThen(Single.just(it))
                }
                .subscribeOn(ioScheduler)
    }

    override fun get(plate: String, state: String): Single<Vehicle> {
        return RxJavaInterop.toV2Observable(vehicleApi.getVehicle(plate, state))
                .singleOrError()
                .flatMap {
                    vehicleRelay.accept(it)
                    addToGarage(it.id).andThen(Single.just(vehicleRelay.value!!))
                }
                .subscribeOn(ioScheduler)
    }

    override fun put(vehicle: Vehicle): Single<Vehicle> {
        // Runs at call time, not on subscription, so the cache changes even if the returned Single
        // is never subscribed; the value!! below is also read now and returns this vehicle.
        vehicleRelay.accept(vehicle)
        // The garage add runs before the prequal row is inserted, and the cached vehicle is
        // emitted only after both finish.
        return addToGarage(vehicle.id)
                .andThen(createRefi(vehicle.id))
                .andThen(Single.just(vehicleRelay.value!!))
                .subscribeOn(ioScheduler)
    }

    override fun update(vehicle: Vehicle): Single<Vehicle> =
            RxJavaInterop.toV2Observable(vehicleApi.updateVehicle(vehicle.id, VehicleUpdateRequest(vehicle, true)))
                    .flatMapSingle {
                        vehicleRelay.accept(it)
                        // Expiry is reset only after the server accepts the update, so later reads
                        // see fresh data.
                        vehicleExpirationUseCase.resetExpirationDateForVehicleId(vehicle.id)
                                .andThen(Single.just(vehicleRelay.value!!))
                    }
                    .singleOrError()
                    .subscribeOn(ioScheduler)

    override fun verifyOwnership(id: Int): Completable = RxJavaInterop.toV2Observable(vehicleApi.verifyVehicleOwnership(id))
            .flatMapCompletable {
                // A Rejected status fails the Completable; any other status moves the vehicle to
                // the Owned garage category.
                if (it.ownershipStatus == VerifyOwnershipResponse.OwnershipStatus.Rejected) {
                    Completable.error(VerifyError("User is not the registered owner"))
                } else {
                    updateGarageCategory(id)
                }
            }
            .subscribeOn(ioScheduler)

    /**
     * Returning empty on an id mismatch is what triggers the caller's switchIfEmpty API fetch.
     */
    private fun filterSameVehicle(id: Int, vehicle: Vehicle): Maybe<Vehicle> {
        return when (vehicle.id == id) {
            true -> Maybe.just(vehicle)
            false -> Maybe.empty()
        }
    }

    /**
     * When the use case reports the data expired, a copy is returned with the sixth and ninth
     * constructor values set to null; otherwise the same instance passes through.
     */
    private fun applyExpirationChanges(vehicle: Vehicle): Single<Vehicle> =
            vehicleExpirationUseCase.getIsVehicleDataExpired(vehicle.id)
                    .map { isExpired ->
                        when (isExpired) {
                            // Expired data: only the sixth and ninth properties are cleared
                            true -> vehicle.copy(
                                    vehicle.component1(),
                                    vehicle.component2(),
                                    vehicle.component3(),
                                    vehicle.component4(),
                                    vehicle.component5(),
                                    null,
                                    vehicle.component7(),
                                    vehicle.component8(),
                                    null
                            )
                            false -> vehicle
                        }
                    }

    /**
     * onErrorReturn turns a failed garage add into an empty Garage, so the surrounding chain
     * continues even when it fails.
     */
    private fun addToGarage(id: Int) =
            garageRepo.addVehicle(id, GarageVehicle.Category.Collection)
                    .onErrorReturn { Garage() }
                    .toCompletable()

    /**
     * fromAction defers the DAO insert until subscription; the entity key comes from the formatted
     * vehicle id.
     */
    private fun createRefi(vehicleId: Int): Completable =
            Completable.fromAction(Action { prequalDao.insert(PrequalEntity(IdFormatter.INSTANCE.formatVehicleId(vehicleId))) })

    private fun updateGarageCategory(id: Int) =
            garageRepo.updateVehicleCategory(id, GarageVehicle.Category.Owned)

}
