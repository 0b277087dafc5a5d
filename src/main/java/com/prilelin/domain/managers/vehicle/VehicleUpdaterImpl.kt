/*
 * Reads a vehicle from two VehicleRepo sources and writes updates through both of them. A read
 * takes the vehicle from vehiclePrefsRepo first and then from vehicleApiRepo, and merges them into
 * one vehicle. Only the API data is kept, except for the user's stored choices. An update goes to
 * the API repo first. Its result is then stored through the prefs repo and used to create a
 * listing draft.
 */
package com.prilelin.domain.managers.vehicle

import com.prilelin.api.models.Vehicle
import com.prilelin.repos.listing.ListingDraftRepo
import com.prilelin.repos.vehicle2.VehicleRepo
import rx.Observable
import javax.inject.Inject

class VehicleUpdaterImpl @Inject constructor(
        private val vehicleApiRepo: VehicleRepo,
        private val vehiclePrefsRepo: VehicleRepo,
        val listingDraftRepo: ListingDraftRepo
):
		VehicleUpdater {

	override fun getVehicleById(id: Int): Observable<Vehicle> {
		return Observable.concatEager(
				vehiclePrefsRepo.getVehicle(id),
				vehicleApiRepo.getVehicle(id))
				.reduce { dbVehicle, apiVehicle ->
					// API data, keeping the stored mileage, condition, colors, trim and options
					apiVehicle.copy(mileage = dbVehicle.mileage,
							condition = dbVehicle.condition,
							colorExterior = dbVehicle.colorExterior,
							colorInterior = dbVehicle.colorInterior,
							selectedTrimId = dbVehicle.selectedTrimId,
							selectedOptionIds = dbVehicle.selectedOptionIds)
				}
	}

	override fun update(vehicle: Vehicle, forceUpdate: Boolean): Observable<Vehicle> {
		// The caller always gets the vehicle returned by the API update, never the results from
		// prefs or the draft. The map repeats it once for each draft emission, and defaultIfEmpty
		// supplies it when nothing is emitted downstream.
		return vehicleApiRepo
				.update(vehicle, forceUpdate)
				.flatMap { updatedVehicle ->
					vehiclePrefsRepo
							.update(updatedVehicle, false)
							.flatMap {
								listingDraftRepo.createDraft(updatedVehicle)
							}
							.map { updatedVehicle }
							.defaultIfEmpty(updatedVehicle)
				}
	}
}
