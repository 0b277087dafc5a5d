/*
 * Supplies the objects a My Cars grid screen needs, all derived from the GridType that the hosting
 * MyCarsGridActivity reports. That type picks both the screen title and the selector deciding
 * which vehicles from MyCars the grid shows. The selector, repository and type feed an interactor
 * that drives the refreshing grid view model. A separate store holds the title unchanged.
 */
package com.prilelin.features.main;

import com.prilelin.R;
import com.prilelin.android.common.resources.StringProvider;
import com.prilelin.mvi.MviContract;
import com.prilelin.mvi.base.MviLogger;
import com.prilelin.mycars.grid.MyCarsGridActivity;
import com.prilelin.mycars.grid.interactor.GridRequest;
import com.prilelin.mycars.grid.interactor.MyCarsGridInteractor;
import com.prilelin.mycars.grid.interactor.VehicleSelectors;
import com.prilelin.mycars.grid.reducer.MyCarsGridViewModel;
import com.prilelin.mycars.grid.view.GridViewEvent;
import com.prilelin.mycars.grid.view.MyCarsGridViewContent;
import com.prilelin.mycars.navigation.GridType;
import com.prilelin.mycars.navigation.VehicleDetailNavigator;
import com.prilelin.mycars.presentation.MviStore;
import com.prilelin.repos.mycars.MyCars;
import com.prilelin.repos.mycars.MyCarsRepository;
import com.prilelin.ui.widgets.list.refreshrecycler.RefreshRecyclerViewState;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class MyCarsGridModule {
    /**
     * Single shared instance holding no state, since every provider method is static.
     */
    public static final MyCarsGridModule INSTANCE = new MyCarsGridModule();

    private MyCarsGridModule() {
    }

    /**
     * Every other provider here depends on this value, either directly or through the title or the
     * mapper.
     */
    public static final GridType provideMyCarsGridType(MyCarsGridActivity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        return activity.getMyCarsGridType();
    }

    @MyCarsGridTitle
    public static final String provideMyCarsGridTitle(StringProvider stringProvider, GridType myCarsGridType) {
        String title;
        Intrinsics.checkParameterIsNotNull(stringProvider, "stringProvider");
        Intrinsics.checkParameterIsNotNull(myCarsGridType, "myCarsGridType");
        // Saved maps to R.string.saved and RecentlyAdded to R.string.recently_added. Any other
        // GridType throws NoWhenBranchMatchedException, so a new type fails here until it gets its
        // own case.
        switch(myCarsGridType) {
            case Saved:
                title = stringProvider.getString(R.string.saved);
                break;
            case RecentlyAdded:
                title = stringProvider.getString(R.string.recently_added);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return title;
    }

    public static final Function1<MyCars, List<MyCars.Vehicle2>> provideMyCarsGridMapper(GridType myCarsGridType) {
        Function1<MyCars, List<MyCars.Vehicle2>> mapper;
        Intrinsics.checkParameterIsNotNull(myCarsGridType, "myCarsGridType");
        // Follows the same split as the title: Saved picks the saved-vehicle selector,
        // RecentlyAdded the recent-vehicle selector, and any other type throws.
        switch(myCarsGridType) {
            case Saved:
                mapper = VehicleSelectors.INSTANCE.getSavedVehiclesSelector();
                break;
            case RecentlyAdded:
                mapper = VehicleSelectors.INSTANCE.getRecentVehiclesSelector();
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return mapper;
    }

    public static final MviContract.MviViewModel<GridViewEvent, RefreshRecyclerViewState<MyCarsGridViewContent>> provideMyCarsTwoUpRefreshingViewModel(MyCarsRepository myCarsRepo, MviLogger logger, VehicleDetailNavigator vdpNavigator, Function1<MyCars, List<MyCars.Vehicle2>> mapper, GridType myCarsGridType) {
        Intrinsics.checkParameterIsNotNull(myCarsRepo, "myCarsRepo");
        Intrinsics.checkParameterIsNotNull(logger, "logger");
        Intrinsics.checkParameterIsNotNull(vdpNavigator, "vdpNavigator");
        Intrinsics.checkParameterIsNotNull(mapper, "mapper");
        Intrinsics.checkParameterIsNotNull(myCarsGridType, "myCarsGridType");
        // Two different classes named MyCarsGridViewModel are combined here: the reducer one is
        // outer, and the grid-package one wraps the interactor. The outer one starts from a
        // loading state built with an empty string and false, and is given GridRequest.LoadMyCars.
        // The interactor receives the repository, the mapper and the grid type.
        return (MviContract.MviViewModel)(new MyCarsGridViewModel(RefreshRecyclerViewState.Companion.loading("", false), GridRequest.LoadMyCars.INSTANCE, new com.prilelin.mycars.grid.MyCarsGridViewModel((Function1)(new MyCarsGridInteractor(myCarsRepo, mapper, myCarsGridType))), logger, vdpNavigator));
    }

    public static final MviContract.MviViewModel provideMyCarsDetailsViewModel(@MyCarsGridTitle String title) {
        Intrinsics.checkParameterIsNotNull(title, "title");
        // The reducer returns the previous state untouched, so the store's state stays the title
        // it was created with.
        return (MviContract.MviViewModel)(new MviStore((Function2)(new Function2<String, Void, String>() {
            public final String invoke(String previousState, Void action) {
                Intrinsics.checkParameterIsNotNull(previousState, "previousState");
                Intrinsics.checkParameterIsNotNull(action, "<anonymous parameter 1>");
                return previousState;
            }
        }), title));
    }
}
