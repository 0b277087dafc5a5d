/*
 * Contract that the add-vehicle activity is injected with. Its add operation returns an RxJava 1
 * Completable.
 */
package com.prilelin.features.addcar;

import com.prilelin.api.models.Vehicle;
import com.prilelin.common.viewmodel.ViewModelDisposable;

import rx.Completable;

public interface AddVehicleViewModel extends ViewModelDisposable {
    /**
     * In the shown implementation, a null or blank imagePath means no image is uploaded.
     */
    Completable addVehicleToGarage(Vehicle vehicle, String imagePath);

    String getEnvironment();

    boolean getShowCameraTip();

    boolean isCPREnabled();

    void setShowCameraTip(boolean show);
}
