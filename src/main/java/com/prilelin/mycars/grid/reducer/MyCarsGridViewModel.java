/*
 * Exposes the grid screen as an MVI view model by delegating to a UseCaseViewModel. The public
 * constructor builds that model from the use case, a GridReducer holding the intent and response
 * mappers, an initial state and request, and a logger, and pairs it with a MyCarsGridIntentMapper
 * for navigation. The private constructor then wires that mapper onto the model's intent,
 * view-state and response streams. Every contract method forwards to the same store, so attaching
 * intents, reading state and disposing all act on one shared model.
 */
package com.prilelin.mycars.grid.reducer;

import com.prilelin.common.util.RxOperatorsKt;
import com.prilelin.mvi.MviContract;
import com.prilelin.mvi.base.Init;
import com.prilelin.mvi.base.MviLogger;
import com.prilelin.mvi.base.UseCaseViewModel;
import com.prilelin.mycars.grid.MyCarsGridIntentMapper;
import com.prilelin.mycars.grid.interactor.GridRequest;
import com.prilelin.mycars.grid.interactor.GridResult;
import com.prilelin.mycars.grid.view.GridViewEvent;
import com.prilelin.mycars.grid.view.MyCarsGridViewContent;
import com.prilelin.mycars.navigation.VehicleDetailNavigator;
import com.prilelin.ui.widgets.list.refreshrecycler.RefreshRecyclerViewState;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function3;

public final class MyCarsGridViewModel implements MviContract.MviViewModel<GridViewEvent, RefreshRecyclerViewState<MyCarsGridViewContent>> {
    public MyCarsGridViewModel(
            RefreshRecyclerViewState<MyCarsGridViewContent> initialState,
            GridRequest initialRequest,
            com.prilelin.mycars.grid.MyCarsGridViewModel useCase,
            MviLogger logger,
            VehicleDetailNavigator navigator
    ) {
        // The string is the tag handed to UseCaseViewModel with the logger, and the initial state
        // and request are combined into its Init value.
        this(
                new MyCarsGridIntentMapper(navigator),
                new UseCaseViewModel<>(useCase, new GridReducer(IntentNextMapper.INSTANCE, ResponseNextMapper.INSTANCE), Init.factory.ofStateAndRequest(initialState, initialRequest), logger, "MyCarsGridViewModel")
        );
    }

    /**
     * handleNext is invoked exactly once, at construction, with the store's three streams, so it
     * sees every intent, state and response from the start.
     */
    private MyCarsGridViewModel(Function3<? super Observable<GridViewEvent>, ? super Observable<RefreshRecyclerViewState<MyCarsGridViewContent>>, ? super Observable<GridResult>, ? extends Disposable> handleNext, final UseCaseViewModel<GridViewEvent, RefreshRecyclerViewState<MyCarsGridViewContent>, GridResult, GridRequest> model
    ) {
        this.store = model;

        // The returned Disposable is added to the model's own disposables, so disposing the store
        // also ends the navigation subscription.
        RxOperatorsKt.plusAssign(
                model.getDisposables(),
                handleNext.invoke(model.getIntents(), model.getViewState(), model.getResponses())
        );
    }

    /**
     * Single owner of all state and subscriptions; this class keeps none of its own.
     */
    private final UseCaseViewModel<GridViewEvent, RefreshRecyclerViewState<MyCarsGridViewContent>, GridResult, GridRequest> store;

    @Override
    public Disposable attachIntents(MviContract.IntentSource<GridViewEvent> intentSource) {
        return this.store.attachIntents(intentSource);
    }

    @Override
    public void dispose() {
        this.store.dispose();
    }

    @Override
    public Observable<RefreshRecyclerViewState<MyCarsGridViewContent>> getViewState() {
        return this.store.getViewState();
    }

    @Override
    public boolean isDisposed() {
        return this.store.isDisposed();
    }

}
