package com.prilelin.todos.esign;

import com.prilelin.api.models.ImageType;
import com.prilelin.common.util.ReactiveSchedulersKt;
import com.prilelin.mvi.base.BaseViewModel2;
import com.prilelin.todos.intro.model.FlowOutcome;
import com.prilelin.todos.source.TodosDataSource;

import io.reactivex.Completable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The e-sign to-do's worker and the drawing view's image save listener: it keeps the path of the last saved signature,
 * and each submit request uploads it to the flow's to-dos as the payoff authorization signature, then ends the flow,
 * as the other to-do screens of the flow do. A failed upload becomes Failed data.
 */
public final class EsignTodoUseCase extends BaseViewModel2<EsignStatus, EsignStatus, FlowOutcome> implements Function1<String, Unit> {
    private String imagePath;

    public EsignTodoUseCase(final TodosDataSource repo) {
        ReactiveSchedulersKt.addTo(getDisposable(), getRequestRelay().flatMapCompletable(request ->
                (imagePath == null ? Completable.error(new IllegalStateException("No signature saved"))
                        : repo.uploadImage(imagePath, ImageType.PAYOFF_AUTHORIZATION_SIGNATURE))
                        .doOnComplete(() -> getOutcomesRelay().accept(FlowOutcome.EndFlow.INSTANCE))
                        .doOnError(error -> getDataRelay().accept(EsignStatus.Failed.INSTANCE))
                        .onErrorComplete()).subscribe());
    }

    @Override
    public Unit invoke(String path) {
        imagePath = path;
        return Unit.INSTANCE;
    }
}
