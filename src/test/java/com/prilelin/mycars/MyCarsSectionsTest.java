/*
 * Checks how a garage turns into the My Cars screen. A view model fed by a stub repository maps
 * one owned car and three saved cars into header and image rows. The owned-cars carousel is laid
 * out again as its list grows, reorders and empties. The stub returns the same garage for both
 * fetch methods, the analytics tracker ignores every call, and strings come from the app's
 * resources under Robolectric.
 */
package com.prilelin.mycars;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.prilelin.analytics.event.AnalyticsEvent;
import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.android.common.resources.ResourcesStringProvider;
import com.prilelin.api.models.User;
import com.prilelin.mvi.base.NoOpViewModelLogger;
import com.prilelin.mycars.domain.MyCarsProcessor;
import com.prilelin.mycars.presentation.AndroidMyCarsStringProvider;
import com.prilelin.mycars.presentation.MyCarsViewModel;
import com.prilelin.mycars.presentation.MyCarsViewStateMapper;
import com.prilelin.mycars.view.adapters.owned.CarsIOwnRecycler;
import com.prilelin.mycars.view.state.MyCarsRecyclerItem;
import com.prilelin.mycars.view.state.MyCarsViewAction;
import com.prilelin.mycars.view.state.OwnedVehicle;
import com.prilelin.repos.mycars.MyCars;
import com.prilelin.repos.mycars.MyCarsRepository;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyCarsSectionsTest {
    /**
     * Every car gets the same year, make, model and 1000; only the ids and image vary, and the
     * last three fields are null.
     */
    private static MyCars.Vehicle2 car(String id, String listingId, String imageUrl) {
        return new MyCars.Vehicle2(id, imageUrl, listingId, 2015, "Mazda", "3", 1000, null, null, null);
    }

    @Test
    public void aGarageBecomesOwnedSavedAndRecentlyAddedSections() {
        // The third list is empty, so the Recently added header says "0 cars" and its image row
        // has three nulls.
        MyCars garage = new MyCars(Collections.singletonList(car("v1", "l1", "own.jpg")),
                Arrays.asList(car("s1", null, null), car("s2", null, "a.jpg"), car("s3", null, "b.jpg")),
                Collections.emptyList());
        MyCarsRepository repo = new MyCarsRepository() {
            public Single<MyCars> fetch() { return Single.just(garage); }
            public Single<MyCars> fetchByIds(com.prilelin.graphql.type.SavedListType type, List<String> ids) { return fetch(); }
        };
        AnalyticsTracker tracker = new AnalyticsTracker() {
            public void flush() {}
            public void identify(User user) {}
            public void track(AnalyticsEvent event) {}
            public void updateUser(User user) {}
        };
        MyCarsViewStateMapper mapper = new MyCarsViewStateMapper(new AndroidMyCarsStringProvider(
                new ResourcesStringProvider(RuntimeEnvironment.getApplication().getResources())), false);
        // The result callback ignores its argument.
        MyCarsViewModel viewModel = new MyCarsViewModel(result -> {}, new MyCarsProcessor(repo), mapper, new NoOpViewModelLogger(), tracker);
        // No intents are ever sent, so the state comes only from the initial load.
        viewModel.attachIntents(Observable::never);

        // The first state emitted is taken as loaded content; a loading or error state would fail
        // the cast.
        MyCarsViewAction.Content content = (MyCarsViewAction.Content) viewModel.getViewState().blockingFirst();
        // Expected rows in order; the owned car's headline joins year, make and model with spaces.
        assertEquals(Arrays.asList(
                new MyCarsRecyclerItem.SavedSectionHeader(false, "Cars I own", "1 car", false, MyCarsRecyclerItem.SavedSectionHeader.SectionType.Owned),
                new MyCarsRecyclerItem.OwnedVehicles(Collections.singletonList(new OwnedVehicle("v1", "l1", "2015 Mazda 3", "own.jpg"))),
                new MyCarsRecyclerItem.SavedSectionHeader(true, "Saved", "3 cars", true, MyCarsRecyclerItem.SavedSectionHeader.SectionType.Saved),
                new MyCarsRecyclerItem.TriVehicleImage("a.jpg", "b.jpg", null, MyCarsRecyclerItem.TriVehicleImage.TriVehicleType.Saved),
                new MyCarsRecyclerItem.SavedSectionHeader(false, "Recently added", "0 cars", true, MyCarsRecyclerItem.SavedSectionHeader.SectionType.RecentlySnapped),
                new MyCarsRecyclerItem.TriVehicleImage(null, null, null, MyCarsRecyclerItem.TriVehicleImage.TriVehicleType.RecentlySnapped)),
                content.getItems());
    }

    @Test
    public void theOwnedCarouselShowsItsCarsAsTheyAreAddedMovedAndRemoved() {
        CarsIOwnRecycler carousel = new CarsIOwnRecycler(Robolectric.buildActivity(Activity.class).setup().get());
        OwnedVehicle mazda = new OwnedVehicle("v1", "l1", "2015 Mazda 3", "own.jpg"), honda = new OwnedVehicle("v2", "l2", "2016 Honda Fit", "fit.jpg");
        // One car, then two, then the same two swapped, then one again, then none.
        for (List<OwnedVehicle> cars : Arrays.asList(Collections.singletonList(mazda), Arrays.asList(mazda, honda), Arrays.asList(honda, mazda),
                Collections.singletonList(mazda), Collections.<OwnedVehicle>emptyList())) {
            // An empty list is passed as null rather than as an empty OwnedVehicles.
            carousel.setOwnedVehicles(cars.isEmpty() ? null : new MyCarsRecyclerItem.OwnedVehicles(cars));
            // A fixed 2000 by 400 layout makes the carousel create its child views, so getChildAt
            // has cells to return.
            carousel.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
            carousel.layout(0, 0, 2000, 400);
            // n cars give 2n + 1 adapter items (one car 3, two cars 5), and an empty carousel
            // gives 0.
            assertEquals(cars.isEmpty() ? 0 : cars.size() * 2 + 1, carousel.getAdapter().getItemCount());
            if (cars.isEmpty()) continue;
            // a spacer, then the first car's card
            assertEquals(cars.get(0).getHeadline(),
                    ((TextView) carousel.getChildAt(1).findViewById(com.prilelin.mycars.R.id.headlineTextView)).getText().toString());
        }
    }
}
