/*
 * Defines the contract between the vehicle details screen and its view model. Methods such as
 * getVehicle, getRefinance, favoriteClicked and verifyOwnership return void, while data, button
 * state, errors and overlay messages are exposed as RxJava Observables. isAuthenticated is the
 * only method that returns a plain value.
 */
package com.prilelin.features.vehicle;

import com.prilelin.api.models.GarageVehicle;
import com.prilelin.api.models.Image;
import com.prilelin.api.models.Refinance;
import com.prilelin.api.models.Vehicle;
import com.prilelin.api.requests.vehicle.ReportLookupFailureRequest;
import com.prilelin.common.viewmodel.ViewModelDisposable;
import com.prilelin.util.StatusMessage;

import java.util.List;

import rx.Observable;

public interface LearnVDPViewModel extends ViewModelDisposable {
    Observable<ButtonChangeEvent> buttonState();

    void clearLocalListing();

    Observable<Throwable> errors();

    void favoriteClicked();

    void getRefinance();

    void getVehicle();

    Observable<List<Image>> images();

    boolean isAuthenticated();

    Observable<Boolean> isEmailVerified();

    Observable<StatusMessage> overlayEvents();

    Observable<Refinance> refinance();

    void reportLookupFailure(ReportLookupFailureRequest reportLookupFailureRequest);

    /**
     * The email-verified state is passed in as an Observable, not a single boolean, and
     * isEmailVerified exposes it as a stream too.
     */
    void setEmailVerified(Observable<Boolean> observable);

    void setGarageType(GarageVehicle.Category category);

    void setVehicle(Vehicle vehicle);

    Observable<Boolean> shouldShowRefiSecondaryCta();

    Observable<Vehicle> vehicle();

    Observable<VehicleDetailsView.Setter> vehicleDetails();

    void verifyOwnership();

    Observable<Boolean> verifyOwnershipResponse();
}
