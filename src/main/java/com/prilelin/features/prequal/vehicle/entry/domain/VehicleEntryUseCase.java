/*
 * Joins the snap callback from SnapListener with a ViewModel typed over RefiVehicleResponse and
 * RefiVehicleRequest, so one object serves both roles.
 */
package com.prilelin.features.prequal.vehicle.entry.domain;

import com.prilelin.blinkersnap.activity.SnapListener;
import com.prilelin.features.prequal.vehicle.entry.data.RefiVehicleRequest;
import com.prilelin.features.prequal.vehicle.entry.data.RefiVehicleResponse;
import com.prilelin.mvi.base.ViewModel;

public interface VehicleEntryUseCase extends SnapListener, ViewModel<RefiVehicleResponse, RefiVehicleRequest> {
}
