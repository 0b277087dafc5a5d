package com.prilelin.todos.lienholder.flow;

import com.prilelin.common.util.ReactiveSchedulersKt;
import com.prilelin.mvi.base.BaseMviWorker;
import com.prilelin.todos.intro.model.FlowOutcome;
import com.prilelin.todos.lenderinfo.state.LenderInfoSubmitAction;
import com.prilelin.todos.source.TodosDataSource;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import javax.inject.Inject;

/**
 * Worker for the lienholder screen. Data requests produce nothing, and each Submit request goes to
 * the repository and becomes a flow outcome, or, when the call fails, the error data.
 */
public final class LienholderInfoUseCase extends BaseMviWorker {
    private final TodosDataSource repo;

    @Inject
    public LienholderInfoUseCase(TodosDataSource transactionTodoRepo) {
        this.repo = transactionTodoRepo;
        // Both subscriptions are added to getDisposable(), so disposing the worker stops them.
        ReactiveSchedulersKt.addTo(getDisposable(), emptyStream((Observable) getRequestRelay()).subscribe(new FunctionConsumer(new DataRelayAccept(getDataRelay()))));
        // Only Submit actions reach the repository; ofType drops every other request type.
        Observable submitRequests = ((Observable) getRequestRelay()).ofType(LenderInfoSubmitAction.Submit.class);
        ReactiveSchedulersKt.addTo(getDisposable(), mapRequestsToOutcomes(submitRequests).subscribe(new FunctionConsumer(new OutcomesRelayAccept(getOutcomesRelay()))));
    }

    // This screen loads no data, so data requests never emit; only a failed submit is data.
    private final Observable<Void> emptyStream(Observable<LenderInfoSubmitAction> observable) {
        return Observable.never();
    }

    // Submits the lienholder info, then ends the flow.
    private final Observable<FlowOutcome> mapRequestsToOutcomes(Observable<LenderInfoSubmitAction.Submit> observable) {
        // flatMap lets submissions overlap. EndFlow is emitted only after submitLienholderInfo
        // completes.
        Observable<FlowOutcome> outcomes = observable.flatMap(new Function<LenderInfoSubmitAction.Submit, ObservableSource<FlowOutcome>>() {
            @Override
            public ObservableSource<FlowOutcome> apply(LenderInfoSubmitAction.Submit request) {
                return repo.submitLienHolderInformation(request.getLenderName(), request.getLenderPhone(), request.getAccountNumber(), request.getAmountOwed())
                        .andThen(Observable.<FlowOutcome>just(FlowOutcome.EndFlow.INSTANCE))
                        // A failed submit becomes the error data, so the form can be sent again.
                        .doOnError(getDataRelay()::accept)
                        .onErrorResumeNext(Observable.<FlowOutcome>empty());
            }
        });
        return outcomes;
    }
}
