/*
 * Tests the snap screen's state logic in two ways. Reducer tests fold actions through
 * SnapReducer.reduce, starting from a default State. One end-to-end test dispatches actions to a
 * DefaultSnapViewModel wired to dynamic-proxy fakes of the vehicle API and the plate reader.
 * Together they cover when submit turns on for plate and VIN entry, how lookup errors are shown
 * and cleared, the fallback after repeated photo errors, and the lookup arguments, result and
 * events of a submit.
 */
package com.prilelin.blinkersnap.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.prilelin.api.apis.VehicleApi;
import com.prilelin.api.models.Vehicle;
import com.prilelin.blinkersnap.SnapRequest;
import com.prilelin.blinkersnap.activity.SnapViewModel.Action;
import com.prilelin.blinkersnap.activity.SnapViewModel.Mode;
import com.prilelin.blinkersnap.activity.SnapViewModel.State;
import com.prilelin.licenseplatedetector.detector.PlateReader;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.Observable;

@RunWith(RobolectricTestRunner.class)
public class DefaultSnapViewModelTest {

    /**
     * Applies the actions left to right, with each step getting the state the previous one
     * returned, so order matters; with no actions the input state comes back unchanged.
     */
    private static State reduce(State state, Action... actions) {
        for (Action action : actions) {
            state = DefaultSnapViewModel.SnapReducer.reduce(state, action);
        }
        return state;
    }

    @Test
    public void manualPlateNeedsAChosenStateAndEditingClearsTheError() {
        // The failed lookup sets a plate error, and the later plate edit clears it to an empty
        // string. Submit stays off until a state is chosen, and "CA" turns it on.
        State plate = reduce(new State(), new Action.ModeChanged(Mode.Plate),
                new Action.PlateLookupFailed("XYZ", "CA", "not found"), new Action.PlateChanged("ABC123"));

        assertEquals("", plate.getPlateError());
        assertFalse(plate.isSubmitEnabled());
        assertTrue(reduce(plate, new Action.StateChanged("CA")).isSubmitEnabled());
    }

    @Test
    public void manualVinNeedsAVin() {
        State vin = reduce(new State(), new Action.ModeChanged(Mode.Vin));

        assertFalse(vin.isSubmitEnabled());
        // A full 17-character VIN turns submit on.
        assertTrue(reduce(vin, new Action.VinChanged("1HGCM82633A004352")).isSubmitEnabled());
    }

    @Test
    public void failedLookupShowsItsErrorAndSubmitWaitsForTheDialogToClose() {
        // The sequence is VIN mode, a partial VIN, a lookup start, then a lookup failure. The
        // failure text is stored as the VIN error, and submit stays off while the progress dialog
        // is up.
        State failed = reduce(new State(), new Action.ModeChanged(Mode.Vin), new Action.VinChanged("1HGCM"),
                new Action.VinLookupStarted("1HGCM"), new Action.VinLookupFailed("1HGCM", "no such vehicle"));

        assertEquals("no such vehicle", failed.getVinError());
        assertFalse(failed.isSubmitEnabled());
        // Once the dialog is dismissed, submit turns on again even for the five-character VIN, so
        // no length is checked here.
        assertTrue(reduce(failed, Action.ProgressDismissed.INSTANCE).isSubmitEnabled());
    }

    @Test
    public void secondFailedPhotoFallsBackToPlateEntry() {
        // The error count lives in the state: once is passed into the second reduce, and only that
        // second error switches to plate mode while keeping the message.
        State once = reduce(new State(), new Action.PhotoError("blurry"));
        State twice = reduce(once, new Action.PhotoError("blurry"));

        assertEquals(Mode.Camera, once.getMode());
        assertEquals(Mode.Plate, twice.getMode());
        assertEquals("blurry", twice.getPhotoError());
    }

    @Test
    public void submittedPlateIsLookedUpAndTheFoundVehicleBecomesTheResult() {
        Vehicle vehicle = new Vehicle();
        List<String> queried = new ArrayList<>();
        // Every VehicleApi method called on this fake records its first two arguments joined by
        // "/" and answers with an RxJava 1 Observable of the same vehicle.
        VehicleApi api = (VehicleApi) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {VehicleApi.class},
                (proxy, method, args) -> {
                    queried.add(args[0] + "/" + args[1]);
                    return Observable.just(vehicle);
                });
        PlateReader reader = (PlateReader) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {PlateReader.class},
                (proxy, method, args) -> method.getReturnType() == io.reactivex.Observable.class ? io.reactivex.Observable.never() : null);
        DefaultSnapViewModel viewModel = new DefaultSnapViewModel(null, api, reader, new File("snap.jpg"));
        List<SnapRequest> events = new ArrayList<>();
        // The subscription is made before any dispatch, so events emitted during submit are
        // captured.
        viewModel.observeEvents().subscribe(events::add);

        viewModel.dispatch(new Action.ModeChanged(Mode.Plate));
        viewModel.dispatch(new Action.PlateChanged("ABC123"));
        viewModel.dispatch(new Action.StateChanged("CA"));
        viewModel.dispatch(Action.Submit.INSTANCE);

        // Exactly one lookup ran, with plate then state. The result holds the vehicle the fake
        // returned, and the first two events are the two plate-state queries in that order.
        assertEquals("[ABC123/CA]", queried.toString());
        assertEquals(vehicle, viewModel.getState().getResult().getVehicle());
        assertTrue(events.get(0) instanceof SnapRequest.PlateStateQueryOne);
        assertTrue(events.get(1) instanceof SnapRequest.PlateStateQueryTwo);
    }
}
