/*
 * Wraps the grid reducer's intent step as a two-argument function object. invoke casts its untyped
 * arguments to the grid view state and a GridViewEvent, and map passes them to
 * GridReducerKt.myCarsGridIntentNextMapper and returns that result unchanged. getName, getOwner
 * and getSignature give reflective callers a fixed description of the target function.
 */
package com.prilelin.mycars.grid.reducer;

import com.prilelin.mvi.base.ViewState;
import com.prilelin.mycars.grid.interactor.GridRequest;
import com.prilelin.mycars.grid.view.GridViewEvent;
import com.prilelin.mycars.grid.view.MyCarsGridViewContent;
import com.prilelin.ui.widgets.list.refreshrecycler.RefreshRecyclerViewState;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class IntentNextMapper extends FunctionReference implements Function2 {
    /**
     * One stateless shared instance, which MyCarsGridViewModel passes into the GridReducer it
     * builds.
     */
    public static final IntentNextMapper INSTANCE = new IntentNextMapper();

    IntentNextMapper() {
        super(2);
    }

    /**
     * The casts are unchecked, so a caller passing any other argument types fails here with
     * ClassCastException before the reducer runs.
     */
    @Override
    public Object invoke(Object state, Object event) {
        return map((RefreshRecyclerViewState<MyCarsGridViewContent>) state, (GridViewEvent) event);
    }

    @Override
    public final String getName() {
        return "myCarsGridIntentNextMapper";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinPackage(GridReducerKt.class, "mycars_release");
    }

    @Override
    public final String getSignature() {
        return "myCarsGridIntentNextMapper(Lcom/prilelin/ui/widgets/list/refreshrecycler/RefreshRecyclerViewState;Lcom/prilelin/mycars/grid/data/MyCarsGridViewIntent;)Lcom/prilelin/mvi/requestresponse/Next;";
    }

    public final ViewState<RefreshRecyclerViewState<MyCarsGridViewContent>, GridRequest> map(RefreshRecyclerViewState<MyCarsGridViewContent> state, GridViewEvent event) {
        return GridReducerKt.myCarsGridIntentNextMapper(state, event);
    }
}
