/*
 * Drives the mileage view model with a stream of UI events and checks the state it shows and what
 * it saves. Each test builds the model for a vehicle parsed from JSON with id 7 and mileage 1200.
 * Its updater records every vehicle passed to update and echoes it back. Its ownership manager is
 * a proxy that returns one fixed answer from any method. Events go through a PublishSubject handed
 * to attach, so each onNext reaches the model synchronously and the state can be read straight
 * after.
 */
package com.prilelin.features.vehicle.mileage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.prilelin.BlinkerGson;
import com.prilelin.api.models.Vehicle;
import com.prilelin.api.responses.VerifyOwnershipResponse;
import com.prilelin.domain.managers.vehicle.VehicleManager;
import com.prilelin.domain.managers.vehicle.VehicleUpdater;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.Observable;
import rx.subjects.PublishSubject;

@RunWith(RobolectricTestRunner.class)
public class MileageInputTest {
    /**
     * Vehicles passed to update, in call order; an empty list means nothing was saved.
     */
    private final List<Vehicle> saved = new ArrayList<>();
    /**
     * getVehicleById never emits a vehicle; update records its argument and emits it unchanged, so
     * the model gets back exactly what it sent.
     */
    private final VehicleUpdater updater = new VehicleUpdater() {
        public Observable<Vehicle> getVehicleById(int id) { return Observable.empty(); }
        public Observable<Vehicle> update(Vehicle vehicle, boolean flag) { saved.add(vehicle); return Observable.just(vehicle); }
    };

    /**
     * Every call on the proxy, whatever the method or arguments, returns the same observable, so
     * the ownership check succeeds or fails as that observable does.
     */
    private static VehicleManager owner(Observable<VerifyOwnershipResponse> answer) {
        return (VehicleManager) Proxy.newProxyInstance(VehicleManager.class.getClassLoader(), new Class[]{VehicleManager.class},
                (proxy, method, args) -> answer);
    }

    private ViewModel attached(VehicleManager manager, PublishSubject<ConfirmMileageMVVM.Event> events) {
        // The mileage 1200 from this JSON is what the first state shows, grouped as "1,200".
        ViewModel viewModel = new ViewModel(BlinkerGson.getGson().fromJson("{\"id\":7,\"mileage\":1200}", Vehicle.class), updater, manager);
        // A PublishSubject does not replay, so attach must come before any event is sent.
        viewModel.attach(() -> events);
        return viewModel;
    }

    @Test
    public void typedMileageIsFormattedAndOnlyAPositiveOneIsSavedAfterVerification() {
        PublishSubject<ConfirmMileageMVVM.Event> events = PublishSubject.create();
        ViewModel viewModel = attached(owner(Observable.just(new VerifyOwnershipResponse(VerifyOwnershipResponse.OwnershipStatus.Verified, null))), events);
        assertEquals("1,200", viewModel.getCurrentState().getMileage());

        // With the field cleared there is no positive mileage, so submitting sets the error and
        // never reaches update.
        events.onNext(new ConfirmMileageMVVM.Event.MileageUpdated(""));
        events.onNext(ConfirmMileageMVVM.Event.SubmitClicked.INSTANCE);
        assertEquals("You must enter a mileage greater than 0", viewModel.getCurrentState().getError());
        assertTrue(saved.isEmpty());

        // Digits keep their order and commas are regrouped in threes: "23,4567" becomes 234567 and
        // shows as "234,567".
        events.onNext(new ConfirmMileageMVVM.Event.MileageUpdated("23,4567"));
        assertEquals("234,567", viewModel.getCurrentState().getMileage());
        events.onNext(ConfirmMileageMVVM.Event.SubmitClicked.INSTANCE);
        // After verification succeeds, the parsed number is what goes to update and what the state
        // then holds.
        assertEquals(Integer.valueOf(234567), saved.get(0).getMileage());
        assertEquals(Integer.valueOf(234567), viewModel.getCurrentState().getVehicle().getMileage());
        // Submitting is over once the update has emitted.
        assertFalse(viewModel.getCurrentState().isSubmitting());
    }

    @Test
    public void aMileageBeyondAnIntLeavesTheFieldWorking() {
        PublishSubject<ConfirmMileageMVVM.Event> events = PublishSubject.create();
        ViewModel viewModel = attached(owner(Observable.just(new VerifyOwnershipResponse(VerifyOwnershipResponse.OwnershipStatus.Verified, null))), events);
        // 3000000000 is above Integer.MAX_VALUE (2147483647); the next input must still be
        // formatted, so the event stream survived that value.
        events.onNext(new ConfirmMileageMVVM.Event.MileageUpdated("3000000000"));
        events.onNext(new ConfirmMileageMVVM.Event.MileageUpdated("30000"));
        assertEquals("30,000", viewModel.getCurrentState().getMileage());
    }

    @Test
    public void aRejectedOwnerGetsTheOwnershipDialogAndNothingIsSaved() {
        PublishSubject<ConfirmMileageMVVM.Event> events = PublishSubject.create();
        // The ownership check fails with an error instead of answering with a status.
        ViewModel viewModel = attached(owner(Observable.error(new Exception("This user is not the registered owner of this vehicle."))), events);

        events.onNext(ConfirmMileageMVVM.Event.SubmitClicked.INSTANCE);
        assertTrue(viewModel.getCurrentState().isOwnershipDialogShowing());
        // After the failed check the state holds no vehicle and update was never called.
        assertNull(viewModel.getCurrentState().getVehicle());
        assertTrue(saved.isEmpty());
    }
}
