package com.prilelin.mycars.grid.reducer;

import com.prilelin.mvi.base.ViewState;
import com.prilelin.mycars.grid.interactor.GridRequest;
import com.prilelin.mycars.grid.interactor.GridResult;
import com.prilelin.mycars.grid.view.MyCarsGridViewContent;
import com.prilelin.ui.widgets.list.refreshrecycler.RefreshRecyclerViewState;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Function object wrapping ResponseReducerKt.myCarsGridResponseNextMapper. It maps the current
 * state and a use case result to the next state and request. The single INSTANCE is shared by
 * every reducer.
 */
final class ResponseNextMapper extends FunctionReference implements Function2 {
    public static final ResponseNextMapper INSTANCE = new ResponseNextMapper();

    ResponseNextMapper() {
        // Arity 2: the current state and the result.
        super(2);
    }

    @Override
    public Object invoke(Object state, Object result) {
        return map((RefreshRecyclerViewState<MyCarsGridViewContent>) state, (GridResult) result);
    }

    /**
     * The name, owner and signature only describe this reference for Kotlin reflection. invoke and
     * map never read them, so changing them does not change the mapping.
     */
    @Override
    public final String getName() {
        return "myCarsGridResponseNextMapper";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinPackage(ResponseReducerKt.class, "mycars_release");
    }

    @Override
    public final String getSignature() {
        return "myCarsGridResponseNextMapper(Lcom/prilelin/ui/widgets/list/refreshrecycler/RefreshRecyclerViewState;Lcom/prilelin/mycars/grid/domain/MyCarsGridResponse;)Lcom/prilelin/mvi/requestresponse/Next;";
    }

    public final ViewState<RefreshRecyclerViewState<MyCarsGridViewContent>, GridRequest> map(RefreshRecyclerViewState<MyCarsGridViewContent> state, GridResult result) {
        return ResponseReducerKt.myCarsGridResponseNextMapper(state, result);
    }
}
