/*
 * Checks that publishing a listing draft first updates the draft's car through the VehicleUpdater
 * and only then asks the ListingsManager to save the listing, and that the save's progress drives
 * the loading overlay and the published event. Both collaborators are built here and append to one
 * shared calls list, so the list records the order in which the view model reaches them. The save
 * returns a PublishSubject that the test feeds by hand after publishing. This lets each progress
 * step be checked against the overlay message it produces.
 */
package com.prilelin.features.posting;

import static org.junit.Assert.assertEquals;

import com.prilelin.BlinkerGson;
import com.prilelin.android.common.resources.ResourcesStringProvider;
import com.prilelin.api.models.Listing;
import com.prilelin.api.models.ListingDraft;
import com.prilelin.api.models.Vehicle;
import com.prilelin.data.api.ListingsManager;
import com.prilelin.data.api.responses.SaveListingProgress;
import com.prilelin.domain.managers.vehicle.VehicleUpdater;
import com.prilelin.util.StatusMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.Observable;
import rx.subjects.PublishSubject;

@RunWith(RobolectricTestRunner.class)
public class PublishListingTest {
    @Test
    public void theCarIsSavedBeforeTheListingAndTheUploadIsReportedStepByStep() {
        Vehicle vehicle = BlinkerGson.getGson().fromJson("{\"id\":7,\"year\":2016,\"make\":\"Mazda\",\"model\":\"3\",\"mileage\":1200}", Vehicle.class);
        Listing listing = BlinkerGson.getGson().fromJson("{\"id\":41}", Listing.class);
        ListingDraft draft = new ListingDraft(null, vehicle, 15500.0, "One owner", null, null, null, 310.0, null, new ArrayList<>());
        List<String> calls = new ArrayList<>();
        PublishSubject<SaveListingProgress> progress = PublishSubject.create();
        VehicleUpdater updater = new VehicleUpdater() {
            public Observable<Vehicle> getVehicleById(int id) { return Observable.empty(); }
            // Records the car's id and hands the same car back, so the view model goes on to the
            // save with it.
            public Observable<Vehicle> update(Vehicle car, boolean flag) { calls.add("vehicle " + car.getId()); return Observable.just(car); }
        };
        // A dynamic proxy answers every ListingsManager method by recording its name and returning
        // the one shared subject, whatever that method is.
        ListingsManager listings = (ListingsManager) java.lang.reflect.Proxy.newProxyInstance(ListingsManager.class.getClassLoader(),
                new Class[]{ListingsManager.class}, (proxy, method, args) -> { calls.add(method.getName()); return progress; });
        PostListingActivityViewModel viewModel = new PostListingActivityViewModel(updater, listings,
                new ResourcesStringProvider(RuntimeEnvironment.getApplication().getResources()));
        List<String> overlays = new ArrayList<>();
        // Headline changes are recorded with their headline and every other action with its text,
        // giving strings such as "ChangeHeadline:Uploading photo 1 of 2".
        viewModel.loadingOverlayEvents().subscribe(m -> overlays.add(m.type + ":" + (m.type == StatusMessage.StatusAction.ChangeHeadline ? m.headline : m.text)));
        List<Listing> published = new ArrayList<>();
        // On each published event the listing is read at once from listingUpdate, so that stream
        // must already hold the saved listing when the event fires.
        viewModel.listingPublished().subscribe(v -> published.add(viewModel.listingUpdate().toBlocking().first()));

        viewModel.publishListing(draft);
        // The calls assertion expects one update and one save, so publishing again while the first
        // save is pending must not reach either collaborator a second time.
        viewModel.publishListing(draft);
        progress.onNext(new SaveListingProgress.SaveStart(null));
        // The photo index is zero-based: index 0 of 2 is expected to show as "photo 1 of 2".
        progress.onNext(new SaveListingProgress.UploadPhotoStart(0, 2));
        progress.onNext(new SaveListingProgress.SaveComplete(listing));

        assertEquals(Arrays.asList("vehicle 7", "saveListing"), calls);
        // A success is expected with empty text, since a null text would be recorded as
        // "ShowSuccess:null".
        assertEquals(Arrays.asList("Show:Hang tight while we post your ad.", "ChangeText:Uploading your photos…",
                "ChangeHeadline:Uploading photo 1 of 2", "ShowSuccess:"), overlays);
        assertEquals(Arrays.asList(listing), published);
    }
}
