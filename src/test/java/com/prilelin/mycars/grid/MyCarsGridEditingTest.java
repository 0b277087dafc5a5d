/*
 * Drives the saved-cars grid view model with a stub repository and navigator. It checks that
 * clicks open a car only outside editing and toggle selection while editing. It also checks that
 * delete sends the selected ids and shows the list that comes back. fetch always gives cars a, b
 * and c; fetchByIds records the ids and answers with a and b. Intents go through a PublishSubject,
 * and content reads the state a new subscriber receives.
 */
package com.prilelin.mycars.grid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.prilelin.graphql.type.SavedListType;
import com.prilelin.mvi.MviContract;
import com.prilelin.mvi.base.NoOpViewModelLogger;
import com.prilelin.mycars.grid.interactor.GridRequest;
import com.prilelin.mycars.grid.interactor.MyCarsGridInteractor;
import com.prilelin.mycars.grid.interactor.VehicleSelectors;
import com.prilelin.mycars.grid.view.GridViewEvent;
import com.prilelin.mycars.grid.view.MyCarsGridViewContent;
import com.prilelin.mycars.navigation.GridType;
import com.prilelin.mycars.navigation.VehicleDetailNavigator;
import com.prilelin.repos.mycars.MyCars;
import com.prilelin.repos.mycars.MyCarsRepository;
import com.prilelin.ui.widgets.list.refreshrecycler.RefreshRecyclerViewState;

import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class MyCarsGridEditingTest {
    /**
     * Builds a garage whose saved list has these ids in order, with no owned or recent cars and no
     * image or listing id.
     */
    private static MyCars saved(String... ids) {
        List<MyCars.Vehicle2> cars = new ArrayList<>();
        for (String id : ids) cars.add(new MyCars.Vehicle2(id, null, null, 2015, "Mazda", "3", 1000, null, null, null));
        return new MyCars(Collections.emptyList(), cars, Collections.emptyList());
    }

    @Test
    public void onlyEditingSelectsAndDeleteSendsTheSelectedCarsThenLeavesEditing() {
        List<List<String>> deleted = new ArrayList<>();
        List<String> opened = new ArrayList<>();
        MyCarsRepository repo = new MyCarsRepository() {
            public Single<MyCars> fetch() { return Single.just(saved("a", "b", "c")); }
            // Each call's ids are stored as one entry, so the list shows how many delete requests
            // were made and what each carried.
            public Single<MyCars> fetchByIds(SavedListType type, List<String> ids) { deleted.add(ids); return Single.just(saved("a", "b")); }
        };
        VehicleDetailNavigator navigator = new VehicleDetailNavigator() {
            public void navigateToListingVDP(String listingId) { opened.add(listingId); }
            public void navigateToLearnVDP(String vehicleId) { opened.add(vehicleId); }
        };
        // The outer model starts from a loading state with an initial LoadMyCars request, and the
        // inner model runs requests through the interactor for the Saved grid.
        MviContract.MviViewModel<GridViewEvent, RefreshRecyclerViewState<MyCarsGridViewContent>> viewModel =
                new com.prilelin.mycars.grid.reducer.MyCarsGridViewModel(RefreshRecyclerViewState.Companion.loading("", false),
                        GridRequest.LoadMyCars.INSTANCE, new MyCarsGridViewModel(new MyCarsGridInteractor(repo,
                        VehicleSelectors.INSTANCE.getSavedVehiclesSelector(), GridType.Saved)::process), new NoOpViewModelLogger(), navigator);
        PublishSubject<GridViewEvent> intents = PublishSubject.create();
        viewModel.attachIntents(() -> intents);
        // This repository answers at once, before the click handler listens, so a pull to refresh loads the cars again.
        intents.onNext(GridViewEvent.Refresh.INSTANCE);

        // Outside editing, clicking index 1 opens car b and selects nothing.
        intents.onNext(new GridViewEvent.ItemClicked(1));
        assertEquals(Collections.singletonList("b"), opened);
        assertEquals(0, content(viewModel).getSelectedCount());

        intents.onNext(GridViewEvent.StartEditing.INSTANCE);
        // Clicks on 0, 2, 0: car a is selected and then deselected, leaving only c selected.
        intents.onNext(new GridViewEvent.ItemClicked(0));
        intents.onNext(new GridViewEvent.ItemClicked(2));
        intents.onNext(new GridViewEvent.ItemClicked(0));
        MyCarsGridViewContent editing = content(viewModel);
        assertTrue(editing.isEditing());
        assertEquals(1, editing.getSelectedCount());
        assertTrue(editing.getItems().get(2).isSelected());
        // Clicks made while editing open nothing.
        assertEquals(Collections.singletonList("b"), opened);

        // Delete sends ["c"] in one call; its answer, a and b, becomes the list, editing ends and
        // the selection is cleared.
        intents.onNext(GridViewEvent.DeleteSelected.INSTANCE);
        assertEquals(Collections.singletonList(Arrays.asList("c")), deleted);
        MyCarsGridViewContent after = content(viewModel);
        assertFalse(after.isEditing());
        assertEquals(2, after.getItems().size());
        assertEquals(0, after.getSelectedCount());
    }

    private static MyCarsGridViewContent content(MviContract.MviViewModel<GridViewEvent, RefreshRecyclerViewState<MyCarsGridViewContent>> viewModel) {
        // fold turns the state into its content.
        return viewModel.getViewState().blockingFirst().fold(content -> content);
    }
}
